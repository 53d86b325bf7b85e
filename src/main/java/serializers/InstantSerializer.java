/*
 * Serializes an Instant as one primitive long counting milliseconds since the epoch, and rebuilds
 * it with Instant.ofEpochMilli. INSTANCE is the shared instance.
 */
package serializers;

import java.time.Instant;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class InstantSerializer implements KSerializer<Instant> {
  public static final InstantSerializer INSTANCE = new InstantSerializer();
  
  public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor(
    "InstantSerializer", PrimitiveKind.LONG.INSTANCE
  );
  
  @Override public final SerialDescriptor    getDescriptor()   { return DESCRIPTOR; }
  /**
   * Anything below a millisecond is dropped: Instant.ofEpochSecond(2, 1_500_000) encodes as 2001
   * and decodes as ofEpochSecond(2, 1_000_000). An instant too far from the epoch to fit in a long
   * makes toEpochMilli throw ArithmeticException.
   */
  @Override public final void                serialize(Encoder encoder, Instant value) { encoder.encodeLong(value.toEpochMilli()); }
  @Override public final Instant             deserialize(Decoder decoder) { return Instant.ofEpochMilli(decoder.decodeLong()); }
}
