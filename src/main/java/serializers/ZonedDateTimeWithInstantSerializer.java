/*
 * Serializes a ZonedDateTime as a single long of epoch milliseconds, keeping only the instant and
 * dropping the zone. On decode it rebuilds the value in the zone that AppContainer's container
 * reports. As a result, a round trip keeps the moment but may change the zone and local fields.
 */
package serializers;

import java.time.Instant;
import java.time.ZonedDateTime;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import app.maps2.AppContainer;

public final class ZonedDateTimeWithInstantSerializer implements KSerializer<ZonedDateTime> {
  public static final ZonedDateTimeWithInstantSerializer INSTANCE = new ZonedDateTimeWithInstantSerializer();
  
  public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor(
    "ZonedDateTimeWithInstantSerializer", PrimitiveKind.LONG.INSTANCE
  );
  
  @Override public final SerialDescriptor getDescriptor()   { return DESCRIPTOR; }
  /**
   * Sub-millisecond parts are lost here, and the zone is discarded.
   */
  @Override public final void serialize(Encoder encoder, ZonedDateTime value) { encoder.encodeLong(value.toInstant().toEpochMilli()); }
  /**
   * The zone is looked up on every decode. For example, 0 decodes to the epoch instant shown in
   * whatever zone getZoneId returns at that time.
   */
  @Override public final ZonedDateTime deserialize(Decoder decoder) { return ZonedDateTime.ofInstant(Instant.ofEpochMilli(decoder.decodeLong()), AppContainer.getContainer().getZoneId()); }
}
