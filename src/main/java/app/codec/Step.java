/*
 * One immutable candidate state of a cost search: the Transition chain built so far, the current
 * mode, the length of a pending raw-byte run (count) and the total bit cost. Every operation
 * returns a new Step: advance grows the run, flushRun turns it into a SpanNode, switchMode and
 * appendValue emit values, and isCheaperThan lets a caller drop a candidate that another one
 * beats.
 */
package app.codec;

import java.util.Objects;

public final class Step {

    public static final Step START = new Step(Transition.TERMINAL, 0, 0, 0);

    public final Transition edge;
    public final int mode;
    public final int count;
    public final int cost;

    public Step(Transition edge, int mode, int count, int cost) {
        this.edge = edge;
        this.mode = mode;
        this.count = count;
        this.cost = cost;
    }

    /**
     * The run covers the count bytes just before position, so position must be the index after the
     * last byte.
     */
    public Step flushRun(int position) {
        if (count == 0) return this;
        Transition edge = new SpanNode(Objects.requireNonNull(this.edge), position - count, count, 0);
        return new Step(edge, this.mode, 0, this.cost);
    }

    /**
     * Header bits for a run of the given length: 10 for up to 31 bytes, 20 for 32 to 62 and 21
     * beyond that.
     */
    public static int lengthCost(Step step) {
        if (step.count > 62) {
            return 21;
        } else if (step.count > 31) {
            return 20;
        } else if (step.count > 0) {
            return 10;
        } else {
            return 0;
        }
    }

    public Step advance(int position) {
        Transition newEdge = this.edge;
        int newMode = this.mode;
        int newTotalBits = this.cost;

        // Modes 4 and 2 first emit the transition to mode 0; each packed table entry holds the bit
        // width in its high 16 bits and the value in its low 16.
        if (this.mode == 4 || this.mode == 2) {
            int cost = EncodingTables.TRANSITION_COSTS[this.mode][0];
            int code = cost >> 16;
            int bits = cost & 0xffff;
            newEdge = newEdge.extend(bits, code);
            newMode = 0;
            newTotalBits += code;
        }

        int extraCost;
        // The figures follow lengthCost plus 8 bits per byte: the first byte adds a 10-bit header
        // (18), byte 31 steps the header from 10 to 20 (18), byte 62 from 20 to 21 (9).
        switch (this.count) {
            case 0:
                extraCost = 18;
                break;
            case 31:
                extraCost = 18;
                break;
            case 62:
                extraCost = 9;
                break;
            default:
                extraCost = 8;
                break;
        }

        Step result = new Step(newEdge, newMode, this.count + 1, newTotalBits + extraCost);
        if (result.count == 2078) { // longest possible run reached: close it
            // position + 1 is passed so that the byte just added falls inside the closed run.
            result = result.flushRun(position + 1);
        }
        return result;
    }

    public boolean isCheaperThan(Step other) {
        // The cost of switching to the other mode is added, and then the header difference: with
        // this.count 0 and other.count 5, 10 more bits.
        int newTotalBits = this.cost + (EncodingTables.TRANSITION_COSTS[this.mode][other.mode] >> 16);
        if (this.count < other.count) {
            newTotalBits += lengthCost(other) - lengthCost(this);
        } else if (this.count > other.count && other.count > 0) {
            newTotalBits += 10;
        }
        return newTotalBits <= other.cost;
    }

    /**
     * count drops to 0 without a SpanNode, so a pending run must be closed with flushRun first or
     * it never reaches the chain.
     */
    public Step switchMode(int mode, int value) {
        int newTotalBits = this.cost;
        Transition newEdge = this.edge;
        if (mode != this.mode) {
            int cost = EncodingTables.TRANSITION_COSTS[this.mode][mode];
            int code = cost >> 16;
            int bits = cost & 0xffff;
            newEdge = newEdge.extend(bits, code);
            newTotalBits += code;
        }
        int size = mode == 2 ? 4 : 5;
        newEdge = newEdge.extend(value, size);
        newTotalBits += size;
        return new Step(newEdge, mode, 0, newTotalBits);
    }

    public Step appendValue(int mode, int value) {
        Transition edge = this.edge;
        int size = this.mode == 2 ? 4 : 5;
        // The mode stays the same: a code taken from MODE_VALUES, 4 bits wide in mode 2 and 5
        // otherwise, is written before the 5-bit value.
        int bits = EncodingTables.MODE_VALUES[this.mode][mode];
        edge = edge.extend(bits, size);
        edge = edge.extend(value, 5);
        return new Step(edge, this.mode, 0, this.cost + size + 5);
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", EncodingTables.MODE_NAMES[mode], cost, count);
    }
}
