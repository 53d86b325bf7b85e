/*
 * Packs a bit stream into fixed-width words for a matrix symbol and draws a ring pattern into a
 * BitMatrix. encodeWords packs whole data words, hands them to a helper built on the TelsaRo
 * constant for the word size to fill the spare word slots, then writes every word back out behind
 * zero padding. insertStuffBits rewrites a stream so that no emitted word is all zeros or all
 * ones. The three static methods share no state and can run in any order.
 */
package app.codec;

import androidx.appcompat.widget.x_2;

import bits.BitBuffer;
import bits.BitMatrix;

import galois.TelsaRo;

public final class BitPacker {

    /**
     * Thirty-three entries, each one of the sizes encodeWords accepts, never decreasing along the
     * array.
     */
    public static final int[] WORD_SIZES = {
        4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10,
        10, 10, 10, 10, 10, 10, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12
    };

    public static BitBuffer encodeWords(BitBuffer dataBits, int capacity, int size) {
        // A trailing partial word is dropped: 20 bits at size 6 give n = 3, and bits 18 and 19 are
        // never read.
        int n = dataBits.sizeInBits / size;
        TelsaRo field;
        switch (size) {
            case 4:
                field = TelsaRo.FIELD_16;
                break;
            case 6:
                field = TelsaRo.FIELD_64;
                break;
            case 8:
                field = TelsaRo.FIELD_256_DEFAULT;
                break;
            case 10:
                field = TelsaRo.FIELD_1024;
                break;
            case 12:
                field = TelsaRo.FIELD_4096;
                break;
            default:
                throw new IllegalArgumentException("Unsupported word size " + size);
        }
        x_2 powerTerm = new x_2(field);
        // The data words must fit in count slots, or the packing loop writes past bitHolder and
        // throws ArrayIndexOutOfBoundsException.
        int count = capacity / size;
        int[] bitHolder = new int[count];
        for (int i = 0; i < dataBits.sizeInBits / size; i++) {
            int value = 0;
            for (int j = 0; j < size; j++) {
                // Bits are packed first bit highest: at size 6 the bits 101100 give 44.
                value |= dataBits.get(i * size + j) ? 1 << size - j - 1 : 0;
            }
            bitHolder[i] = value;
        }
        // count - n is the number of word slots left after the data words.
        powerTerm.s(bitHolder, count - n);

        int extra = capacity % size;
        BitBuffer bitsOut = new BitBuffer();
        // Leading zero bits make the output exactly capacity bits long: capacity 100 at size 6
        // gives 4 zero bits and 16 words of 6.
        bitsOut.appendBits(0, extra);
        for (int i = 0; i < count; i++) {
            bitsOut.appendBits(bitHolder[i], size);
        }

        return bitsOut;
    }

    public static BitBuffer insertStuffBits(BitBuffer dataBits, int size) {
        BitBuffer stuffedBits = new BitBuffer();
        int bitLength = dataBits.sizeInBits;
        // The mask covers every bit of a word except the lowest, e.g. 1110 for size 4; size must
        // be at least 2, since a zero mask matches the first branch forever and i never advances.
        int stuffBitMask = ((1 << size) - 2);
        for (int i = 0; i < bitLength; i += size) {
            int word = 0;
            for (int j = 0; j < size; j++) {
                // Positions past the end read as 1, so the last partial word is padded with ones.
                if (i + j >= bitLength || dataBits.get(i + j)) {
                    word |= 1 << size - 1 - j;
                }
            }
            if ((word & stuffBitMask) == stuffBitMask) {
                stuffedBits.appendBits(word & stuffBitMask, size);
                // Only size - 1 input bits were used, so the next word starts one bit earlier: at
                // size 4 the input 1111 becomes 1110 and reading resumes at i + 3.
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
     * Ring half-widths are 0, 2, 4 and so on below radius, all around (size, size); each ring's
     * corners are passed to toggle twice, and for i = 0 the cell (size, size) four times.
     */
    public static void fillCornerPattern(BitMatrix matrix, int size, int radius) {
        for (int i = 0; i < radius; i += 2) {
            int index = size - i;
            for (int j = index; j <= size + i; j++) {
                matrix.toggle(j, index);
                matrix.toggle(j, size + i);
                matrix.toggle(index, j);
                matrix.toggle(size + i, j);
            }
        }
        // With size 7 and radius 5, offset is 2 and the marks fall at (2,2), (3,2), (2,3), (12,2),
        // (12,3) and (12,11).
        int offset = size - radius;
        matrix.toggle(offset, offset);
        matrix.toggle(offset + 1, offset);
        matrix.toggle(offset, offset + 1);
        matrix.toggle(size + radius, offset);
        matrix.toggle(size + radius, offset + 1);
        matrix.toggle(size + radius, size + radius - 1);
    }
}
