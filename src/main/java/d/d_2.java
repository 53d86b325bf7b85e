/*
 * Declares three methods over g.a_2 values: two take one and return nothing, and h maps a
 * g.a_2.a_3 to a g.a_2.
 */
package d;

public interface d_2 {
    void e(g.a_2 value);

    g.a_2 h(g.a_2.a_3 value);

    void i(g.a_2 value);
}
