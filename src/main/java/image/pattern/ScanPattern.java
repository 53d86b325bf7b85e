/*
 * Holds a found pattern's index, its coordinate array and two ResultPoints marking a start and an
 * end column on one row; equality and hashing use only the index.
 */
package image.pattern;

import com.google.zxing.ResultPoint;

public final class ScanPattern {
    public final int[] coords;
    public final int index;
    public final ResultPoint[] segments;

    public ScanPattern(int index, int[] coords, int start, int end, int row) {
        this.index = index;
        // The array is kept as passed, not copied, so the caller's later changes show through.
        this.coords = coords;
        float y = (float) row;
        // For example, start 10, end 40 and row 7 give the points (10,7) and (40,7).
        this.segments = new ResultPoint[]{new ResultPoint((float) start, y), new ResultPoint((float) end, y)};
    }

    public final boolean equals(Object other) {
        if (!(other instanceof ScanPattern)) {
            return false;
        }
        return ((ScanPattern) other).index == this.index;
    }

    public final int hashCode() {
        return this.index;
    }
}
