/*
 * Builds the lookup tables for a binary Galois field of a given size and reduction polynomial,
 * then does element arithmetic through them. The constructor fills expTable with successive powers
 * of the generator and inverts it into logTable. After that, multiply and inverse are table
 * lookups on exponents taken modulo size - 1. Each instance also holds the zero and one
 * polynomials that GaloisPolynomial returns.
 */
package galois;

public final class TelsaRo {

    public static final TelsaRo FIELD_4096;
    public static final TelsaRo FIELD_1024;
    public static final TelsaRo FIELD_64;
    public static final TelsaRo FIELD_16;
    public static final TelsaRo FIELD_256_POLY285;
    public static final TelsaRo FIELD_256_POLY301;
    public static final TelsaRo FIELD_256_DEFAULT;
    public static final TelsaRo FIELD_64_DEFAULT;

    static {
        FIELD_4096 = new TelsaRo(0x1069, 4096, 1);
        FIELD_1024 = new TelsaRo(0x409, 1024, 1);
        FIELD_64 = new TelsaRo(0x43, 64, 1);
        FIELD_16 = new TelsaRo(0x13, 16, 1);
        FIELD_256_POLY285 = new TelsaRo(0x11D, 256, 0);
        FIELD_256_POLY301 = new TelsaRo(0x12D, 256, 1);
        // The defaults are the same objects as the presets, so polynomials built from either name
        // can be combined.
        FIELD_256_DEFAULT = FIELD_256_POLY301;
        FIELD_64_DEFAULT = FIELD_64;
    }

    public final int size;
    public final int primitive;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial zero;
    public final GaloisPolynomial one;

    public TelsaRo(final int primitive, final int size, final int b) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = b;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // Build the exponent table by repeated doubling reduced by the primitive polynomial
        int x = 1;
        // A doubling that reaches size is reduced by XOR with primitive and masked back into
        // range. In the 16-element field, 8 doubles to 16, then 16 ^ 0x13 = 0x03, so expTable[4]
        // is 3.
        for (int i = 0; i < size; ++i) {
            this.expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Stops before the last exponent entry, so that entry is not written into logTable.
        // logTable[0] stays 0, so callers must handle zero themselves.
        for (int i = 0; i < size - 1; ++i) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new GaloisPolynomial(this, new int[]{0});
        this.one = new GaloisPolynomial(this, new int[]{1});
    }

    public GaloisPolynomial buildMonomial(final int degree, final int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return this.zero;
        }
        final int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisPolynomial(this, coefficients);
    }

    /**
     * Zero has no inverse; otherwise the exponent is negated modulo size - 1. For example, log 1
     * in the 16-element field yields expTable[14].
     */
    public int inverse(final int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return this.expTable[this.size - this.logTable[a] - 1];
    }

    /**
     * Zero short-circuits because logTable[0] holds no exponent; otherwise the exponents add
     * modulo size - 1.
     */
    public int multiply(final int a, final int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        final int[] logTable = this.logTable;
        final int[] expTable = this.expTable;
        return expTable[(logTable[a] + logTable[b]) % (this.size - 1)];
    }

    @Override
    public String toString() {
        return new StringBuilder("GF(0x").append(Integer.toHexString(primitive)).append(',').append(size).append(')').toString();
    }
}
