/*
 * A node in a parent-linked chain of output pieces: mode 0 copies a run of bytes from the input
 * array with length headers, and any other mode writes its offset field as a value that is length
 * bits wide.
 */
package app.codec;

import com.google.zxing.common.BitArray;

public final class SpanNode extends Transition {

    public final short offset;
    public final short length;
    public final int mode;

    public SpanNode(Transition parent, int offset, int length, int mode) {
        super(parent);
        this.mode = mode;
        this.offset = (short) offset;
        this.length = (short) length;
    }

    @Override
    public void encode(BitArray bits, byte[] data) {
        // mode 0 writes a run of raw bytes with a length header, any other mode writes offset as a plain value
        switch (mode) {
            case 0:
                for (int i = 0; i < length; i++) {
                    // The 5-bit value 31 opens a header. A run of 40 gets one header before byte 0
                    // (31 and 31) and one before byte 31 (31 and 9); a run of 70 gets a single
                    // header whose 16-bit field holds 39.
                    if (i == 0 || i == 31 && length <= 62) {
                        bits.appendBits(31, 5);
                        if (length > 62) {
                            bits.appendBits(length - 31, 16);
                        } else if (i == 0) {
                            bits.appendBits(Math.min(length, 31), 5);
                        } else { // i == 31
                            bits.appendBits(length - 31, 5);
                        }
                    }
                    // Bytes are sign-extended to int, but BitArray.appendBits writes only the low
                    // 8 bits.
                    int value = data[offset + i];
                    bits.appendBits(value, 8);
                }
                break;
            case 1:
            default:
                bits.appendBits(offset, length);
                break;
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                return "<" + offset + "::" + (offset + length - 1) + ">";
            case 1:
            default:
                // The added high bit keeps leading zeros, and substring drops it: offset 3 with
                // length 5 gives 100011, shown as <00011>.
                String binary = Integer.toBinaryString(1 << length | offset & ((1 << length) - 1) | 1 << length);
                return "<" + binary.substring(1) + ">";
        }
    }
}
