/*
 * Serializes a File as a single primitive string holding its path, and rebuilds the File from that
 * string on decode. INSTANCE is the shared instance and DESCRIPTOR names the format.
 */
package serializers;

import java.io.File;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class FileSerializer implements KSerializer<File> {
  public static final FileSerializer INSTANCE = new FileSerializer();

  public static final SerialDescriptor DESCRIPTOR = SerialDescriptorsKt.PrimitiveSerialDescriptor(
    "FileSerializer", PrimitiveKind.STRING.INSTANCE
  );
  
  @Override public final SerialDescriptor    getDescriptor()   { return DESCRIPTOR; }
  /**
   * Only getPath is kept, so a relative path such as a/b.txt stays relative and comes back as a
   * File with the same text; nothing is resolved against the working directory.
   */
  @Override public final void                serialize(Encoder encoder, File value) { encoder.encodeString(value.getPath()); }
  @Override public final File                deserialize(Decoder decoder) { return new File(decoder.decodeString()); }
}
