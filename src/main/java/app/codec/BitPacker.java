package app.codec;

import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.common.reedsolomon.GenericGF;

public final class BitPacker {

    /**
     * Each entry must be one of the sizes encodeWords accepts: 4, 6, 8, 10 or 12.
     */
    public static final int[] WORD_SIZES = {
        4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10,
        10, 10, 10, 10, 10, 10, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12
    };

    /**
     * Packs dataBits into size-bit words and pads the output to exactly capacity bits. Any size
     * other than 4, 6, 8, 10 or 12 throws.
     */
    public static BitArray encodeWords(BitArray dataBits, int capacity, int size) {
        // Integer division drops a trailing partial word. For example, 45 bits at size 8 gives 5
        // words and the last 5 bits are ignored.
        int n = dataBits.getSize() / size;
        GenericGF field;
        switch (size) {
            case 4:
                field = GenericGF.AZTEC_PARAM;
                break;
            case 6:
                field = GenericGF.AZTEC_DATA_6;
                break;
            case 8:
                field = GenericGF.AZTEC_DATA_8;
                break;
            case 10:
                field = GenericGF.AZTEC_DATA_10;
                break;
            case 12:
                field = GenericGF.AZTEC_DATA_12;
                break;
            default:
                throw new IllegalArgumentException("Unsupported word size " + size);
        }
        ReedSolomonEncoder powerTerm = new ReedSolomonEncoder(field);
        // The count - n words after the data start at zero before powerTerm.encode runs.
        int count = capacity / size;
        int[] bitHolder = new int[count];
        for (int i = 0; i < dataBits.getSize() / size; i++) {
            int value = 0;
            for (int j = 0; j < size; j++) {
                // Words are read most significant bit first.
                value |= dataBits.get(i * size + j) ? 1 << size - j - 1 : 0;
            }
            bitHolder[i] = value;
        }
        powerTerm.encode(bitHolder, count - n);

        int extra = capacity % size;
        BitArray bitsOut = new BitArray();
        // The leading zero padding makes extra + count * size equal capacity. For example,
        // capacity 100 at size 8 gives 4 padding bits and 12 words.
        bitsOut.appendBits(0, extra);
        for (int i = 0; i < count; i++) {
            bitsOut.appendBits(bitHolder[i], size);
        }

        return bitsOut;
    }

    /**
     * No emitted word has its upper size-1 bits all ones or all zeros. Such a word gets its low
     * bit forced opposite, and the input advances by only size-1 bits. Bits past the end are read
     * as ones.
     */
    public static BitArray insertStuffBits(BitArray dataBits, int size) {
        BitArray stuffedBits = new BitArray();
        int bitLength = dataBits.getSize();
        int stuffBitMask = ((1 << size) - 2);
        for (int i = 0; i < bitLength; i += size) {
            int word = 0;
            for (int j = 0; j < size; j++) {
                if (i + j >= bitLength || dataBits.get(i + j)) {
                    word |= 1 << size - 1 - j;
                }
            }
            if ((word & stuffBitMask) == stuffBitMask) {
                stuffedBits.appendBits(word & stuffBitMask, size);
                // Together with the loop's += size, this advances by size-1, so the last bit is
                // read again as the first bit of the next word.
                i -= 1;
            } else if ((word & stuffBitMask) == 0) {
                stuffedBits.appendBits(word | 1, size);
                i -= 1;
            } else {
                stuffedBits.appendBits(word, size);
            }
        }
        return stuffedBits;
    }

    /**
     * Toggles rings at even distances below radius around (size, size), then six single cells.
     * Because cells are toggled, the matrix's prior contents affect the result.
     */
    public static void fillCornerPattern(BitMatrix matrix, int size, int radius) {
        for (int i = 0; i < radius; i += 2) {
            int index = size - i;
            for (int j = index; j <= size + i; j++) {
                matrix.flip(j, index);
                matrix.flip(j, size + i);
                matrix.flip(index, j);
                matrix.flip(size + i, j);
            }
        }
        int offset = size - radius;
        matrix.flip(offset, offset);
        matrix.flip(offset + 1, offset);
        matrix.flip(offset, offset + 1);
        matrix.flip(size + radius, offset);
        matrix.flip(size + radius, offset + 1);
        matrix.flip(size + radius, size + radius - 1);
    }
}
