package image.pattern;

import s6.q_2;

public final class ScanPattern {
    public final int[] coords;
    public final int index;
    public final q_2[] segments;

    /**
     * coords is kept by reference. The two segments share the same y, taken from row.
     */
    public ScanPattern(int index, int[] coords, int start, int end, int row) {
        this.index = index;
        this.coords = coords;
        float y = (float) row;
        this.segments = new q_2[]{new q_2((float) start, y), new q_2((float) end, y)};
    }

    /**
     * Identity is the index alone; coords and segments are ignored.
     */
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
