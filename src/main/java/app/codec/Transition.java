/*
 * Base of an immutable, parent-linked chain of output pieces; extend adds a mode-1 SpanNode child,
 * and TERMINAL, with no parent and zero width, roots chains built from Step.START.
 */
package app.codec;

import com.google.zxing.common.BitArray;

public abstract class Transition {

    public static final Transition TERMINAL = new SpanNode(null, 0, 0, 1);

    public final Transition parent;

    public Transition(Transition parent) {
        this.parent = parent;
    }

    public abstract void encode(BitArray bits, byte[] data);

    public final Transition extend(int offset, int length) {
        return new SpanNode(this, offset, length, 1);
    }
}
