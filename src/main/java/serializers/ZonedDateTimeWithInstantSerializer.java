package serializers;

import java.time.Instant;
import java.time.ZonedDateTime;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import th.d_2;
import th.i_2;

import app.maps2.AppContainer;

/**
 * Keeps only the instant, as epoch milliseconds; the original zone and sub-millisecond part are
 * lost.
 */
public final class ZonedDateTimeWithInstantSerializer implements KSerializer<ZonedDateTime> {
  public static final ZonedDateTimeWithInstantSerializer INSTANCE = new ZonedDateTimeWithInstantSerializer();
  
  public static final SerialDescriptor DESCRIPTOR = i_2.a(
    "ZonedDateTimeWithInstantSerializer", d_2.g_2.a
  );
  
  @Override public final SerialDescriptor getDescriptor()   { return DESCRIPTOR; }
  @Override public final void serialize(Encoder encoder, ZonedDateTime value) { encoder.encodeLong(value.toInstant().toEpochMilli()); }
  /**
   * Reading rebuilds the value in the application zone, so a time written in another zone returns
   * as the same instant with different fields.
   */
  @Override public final ZonedDateTime deserialize(Decoder decoder) { return ZonedDateTime.ofInstant(Instant.ofEpochMilli(decoder.decodeLong()), AppContainer.getContainer().getZoneId()); }
}
