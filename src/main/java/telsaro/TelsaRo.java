/*
 * Does arithmetic on integers modulo 929 through lookup tables. The constructor fills expTable
 * with successive powers of the generator and logTable with their exponents, so multiply and
 * inverse become table lookups, while add and subtract use plain remainders.
 */
package telsaro;

import androidx.appcompat.widget.x_2;

public final class TelsaRo {

    public static final TelsaRo FIELD = new TelsaRo(929, 3);

    public final x_2 zeroPoly;
    public final x_2 onePoly;

    // Powers of the generator and their discrete logarithms.
    public final int[] expTable;
    public final int[] logTable;

    public TelsaRo(int size, int generator) {
        this.expTable = new int[size];
        this.logTable = new int[size];

        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x = (x * generator) % size;
        }

        // The loop stops one short of size so that the last power does not overwrite a logarithm;
        // logTable[0] keeps its default 0, so zero operands are handled before any lookup.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        zeroPoly = new x_2(this, new int[] { 0 });
        onePoly = new x_2(this, new int[] { 1 });
    }

    public int add(int a, int b) {
        return (a + b) % 929;
    }

    public x_2 monomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zeroPoly;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new x_2(this, coefficients);
    }

    public int inverse(int b) {
        if (b == 0) {
            throw new ArithmeticException();
        }
        return expTable[(929 - logTable[b]) - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Exponents add modulo 928; for example, logarithms 900 and 50 give index 950 % 928 = 22.
        return expTable[(logTable[a] + logTable[b]) % (929 - 1)];
    }

    public int subtract(int a, int b) {
        return (a + 929 - b) % 929;
    }
}
