/*
 * Carries the bit matrix and points of a detected Aztec symbol into the superclass and adds the
 * compact flag, the data block count and the layer count; AztecReader hands it straight to
 * AztecDecoder.
 */
package barcode.aztec;

import androidx.appcompat.widget.x_2;

import barcode.ResultPoint2;
import common.BitMatrix;

public final class AztecDecodeResult extends x_2 {
    public final boolean compact;
    public final int dataBlocks;
    public final int layers;

    public AztecDecodeResult(BitMatrix bits,
                      ResultPoint2[] points,
                      boolean compact,
                      int dataBlocks,
                      int layers) {
        super(bits, points);
        this.compact = compact;
        this.dataBlocks = dataBlocks;
        this.layers = layers;
    }

}
