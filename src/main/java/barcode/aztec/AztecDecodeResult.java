package barcode.aztec;

import com.google.zxing.common.DetectorResult;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

/**
 * Adds the compact flag, data block count and layer count to the bits and points that go to the
 * superclass.
 */
public final class AztecDecodeResult extends DetectorResult {
    public final boolean compact;
    public final int dataBlocks;
    public final int layers;

    public AztecDecodeResult(BitMatrix bits,
                      ResultPoint[] points,
                      boolean compact,
                      int dataBlocks,
                      int layers) {
        super(bits, points);
        this.compact = compact;
        this.dataBlocks = dataBlocks;
        this.layers = layers;
    }

}
