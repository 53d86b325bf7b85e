package installation.auth;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Builds installation ids from a random UUID, with the top four bits of the first byte fixed by
 * headerPrefix.
 */
public class InstallationIdGenerator {
    // High bits that are always set in the first byte of the id.
    public static final byte headerPrefix = Byte.parseByte("01110000", 2);
    // Keeps the low four bits of the first byte.
    public static final byte headerMask = Byte.parseByte("00001111", 2);

    /** Returns a 22 character URL-safe Base64 id built from a random UUID. */
    public String generateId() {
        // UUID v4 returns randomly generated UUIDs.
        UUID uuid = UUID.randomUUID();
        // 17 bytes: 16 from the UUID plus one spare. Encoded, that is 136 bits, or 23 Base64
        // characters.
        ByteBuffer bufferFromUUID = ByteBuffer.wrap(new byte[17]);
        bufferFromUUID.putLong(uuid.getMostSignificantBits());
        bufferFromUUID.putLong(uuid.getLeastSignificantBits());
        byte[] fidByteArray = bufferFromUUID.array();
        // The original first byte moves to the spare last byte before the header overwrites it.
        byte identifier = fidByteArray[0];
        fidByteArray[16] = identifier;
        // For example, a first byte of 0xA5 becomes 0x75, and byte 16 keeps 0xA5.
        fidByteArray[0] = (byte) (headerPrefix | (headerMask & fidByteArray[0]));

        // The id is the first 22 Base64 characters of the array.
        String fid = new String(
                Base64.encode(fidByteArray, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                Charset.defaultCharset());

        // 22 characters hold 132 bits: all of bytes 0 to 15 plus the top four bits of byte 16. The
        // 23rd character is dropped.
        return fid.substring(0, 22);
    }
}
