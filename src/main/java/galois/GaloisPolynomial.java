/*
 * Implements polynomial arithmetic over a TelsaRo field. Coefficient addition is bitwise XOR, and
 * coefficient multiplication goes through the field's log and exponent tables. Each operation
 * builds a result array and passes it through the constructor, which restores the no-leading-zero
 * form, so isZero and getDegree can read the array directly. Zero products come back as the
 * field's shared zero polynomial.
 */
package galois;

/**
 * Polynomial over a TelsaRo with coefficients stored from the highest degree down. After
 * construction the leading coefficient is nonzero unless the polynomial is the single-element
 * zero.
 */
public final class GaloisPolynomial {

    public final TelsaRo field;
    /**
     * Index 0 holds the highest-degree coefficient, so {3, 0, 5} stands for 3x^2 + 5.
     */
    public final int[] coefficients;

    /**
     * Rejects an empty array. A single {0} is the canonical zero and is never stripped, because
     * stripping needs a length above one.
     */
    public GaloisPolynomial(final TelsaRo field, final int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        final int coefficientsLength = coefficients.length;
        // Strip leading zero coefficients
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // The scan stops at the first nonzero entry; for {0, 0, 7, 1} it stops at 2 and the
            // copy keeps {7, 1}.
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0; ++firstNonZero) {
            }
            // If every entry is zero, the array collapses to the one-element zero form that isZero
            // checks.
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            // The caller's array is stored without a copy, so later writes to it change this
            // polynomial.
            this.coefficients = coefficients;
        }
    }

    /**
     * Counts degrees from the end of the array: for {3, 0, 5}, degree 0 reads index 2 and returns
     * 5. A degree above getDegree or below zero throws ArrayIndexOutOfBoundsException.
     */
    public int getCoefficient(final int degree) {
        return this.coefficients[this.coefficients.length - 1 - degree];
    }

    public int getDegree() {
        return this.coefficients.length - 1;
    }

    /**
     * Checking only the first entry is enough, because the constructor never leaves a leading zero
     * except in the canonical {0}.
     */
    public boolean isZero() {
        return this.coefficients[0] == 0;
    }

    public GaloisPolynomial add(final GaloisPolynomial other) {
        // TelsaRo does not override equals, so both operands must share the same field
        // instance.
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // A zero operand returns the other operand object itself rather than a new polynomial.
        if (this.isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        // After the swap, largerCoefficients is the longer array, so the aligned low-degree tails
        // can be XORed position by position.
        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            final int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        final int[] sumDiff = new int[largerCoefficients.length];
        final int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // High-order terms present only in the longer operand pass through unchanged. For {1, 2,
        // 3} plus {4, 5}, lengthDiff is 1, giving {1, 2^4, 3^5} = {1, 6, 6}.
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; ++i) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }
        // Equal-degree leading terms can cancel under XOR, and the constructor then strips the
        // resulting leading zeros.
        return new GaloisPolynomial(this.field, sumDiff);
    }

    /**
     * Schoolbook product: every pair of terms is multiplied in the field and XOR-accumulated into
     * the slot for the sum of their positions.
     */
    public GaloisPolynomial multiply(final GaloisPolynomial other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (this.isZero() || other.isZero()) {
            return this.field.zero;
        }
        final int[] aCoefficients = this.coefficients;
        final int aLength = aCoefficients.length;
        final int[] bCoefficients = other.coefficients;
        final int bLength = bCoefficients.length;
        // Degrees add, so lengths m and n give m + n - 1 coefficients; {a, b} times {c, d} fills
        // three slots.
        final int[] product = new int[aLength + bLength - 1];
        for (int i = 0; i < aLength; ++i) {
            final int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; ++j) {
                product[i + j] ^= this.field.multiply(aCoeff, bCoefficients[j]);
            }
        }
        return new GaloisPolynomial(this.field, product);
    }

    /**
     * Scales every coefficient and shifts by degree. A negative degree throws, and a zero
     * coefficient returns the field's shared zero.
     */
    public GaloisPolynomial multiplyByMonomial(final int degree, final int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return this.field.zero;
        }
        final int size = this.coefficients.length;
        // The extra degree slots at the low end stay 0, so {a, b} with degree 2 and coefficient c
        // becomes {a*c, b*c, 0, 0}.
        final int[] product = new int[size + degree];
        for (int i = 0; i < size; ++i) {
            product[i] = this.field.multiply(this.coefficients[i], coefficient);
        }
        return new GaloisPolynomial(this.field, product);
    }

    /**
     * At point 0 only the constant term survives, so it is returned directly.
     */
    public int evaluate(final int a) {
        if (a == 0) {
            return this.getCoefficient(0);
        } else {
            final int size = this.coefficients.length;
            // Every power of 1 is 1 and addition is XOR, so the value is the XOR of all
            // coefficients.
            if (a == 1) {
                final int[] coefficients = this.coefficients;
                final int length = coefficients.length;
                int result = 0;
                for (int j = 0; j < length; j++) {
                    result ^= coefficients[j];
                }
                return result;
            }
            // Horner's method
            int result = this.coefficients[0];
            // Each step multiplies the running value by a in the field and XORs in the next lower
            // coefficient, starting from the leading one.
            for (int i = 1; i < size; i++) {
                result = this.field.multiply(a, result) ^ this.coefficients[i];
            }
            return result;
        }
    }

    /**
     * Writes terms from the highest degree down, showing each coefficient as a power of the
     * generator: 1 for log 0, a for log 1, a^k otherwise. The coefficient is omitted when it is 1
     * on a nonconstant term.
     */
    @Override
    public String toString() {
        if (isZero()) {
            return "0";
        } else {
            final StringBuilder result = new StringBuilder(getDegree() * 8);
            for (int degree = getDegree(); degree >= 0; degree--) {
                int coefficient = getCoefficient(degree);
                if (coefficient != 0) {
                    if (coefficient < 0) {
                        result.append(degree == getDegree() ? "-" : " - ");
                        coefficient = -coefficient;
                    } else if (result.length() > 0) {
                        result.append(" + ");
                    }

                    if (degree == 0 || coefficient != 1) {
                        if (coefficient == 0) {
                            throw new IllegalArgumentException();
                        }
                        // logTable turns a field element into its exponent, so a coefficient c
                        // with logTable[c] = 3 prints as a^3.
                        int alphaPower = field.logTable[coefficient];
                        if (alphaPower == 0) {
                            result.append('1');
                        } else if (alphaPower == 1) {
                            result.append('a');
                        } else {
                            result.append("a^");
                            result.append(alphaPower);
                        }
                    }
                    if (degree != 0) {
                        if (degree == 1) {
                            result.append('x');
                        } else {
                            result.append("x^");
                            result.append(degree);
                        }
                    }
                }
            }

            return result.toString();
        }
    }
}
