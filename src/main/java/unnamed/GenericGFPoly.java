/*
 * Represents a polynomial with coefficients in a GenericGF field, stored highest degree first. The
 * constructor trims leading zeros so that index 0 is nonzero, except in the one-element zero
 * polynomial; getDegree and isZero rely on this. Addition XORs coefficients aligned at the
 * constant term. toString prints each coefficient as a power of the field generator, using the
 * field's log table.
 */
package unnamed;

public final class GenericGFPoly {
    public final int[] coefficients;
    public final GenericGF field;

    public GenericGFPoly(GenericGF field, int[] coefficients) {
        // An empty array has no degree, so it is rejected before any field is stored.
        if (coefficients.length == 0) {
            DispatchHelper2.throwIllegalArgument();
            throw null;
        }
        this.field = field;
        int length = coefficients.length;
        // strip leading zero coefficients
        if (length > 1 && coefficients[0] == 0) {
            // For example, {0, 0, 3, 5} stops at i = 2 and keeps {3, 5}, of degree 1.
            int i = 1;
            while (i < length && coefficients[i] == 0) {
                i++;
            }
            // Every coefficient was zero, so the zero polynomial {0} is stored instead of an empty
            // array.
            if (i == length) {
                this.coefficients = new int[]{0};
                return;
            }
            int[] trimmed = new int[length - i];
            this.coefficients = trimmed;
            System.arraycopy(coefficients, i, trimmed, 0, trimmed.length);
            return;
        }
        // The array is already normalized, so the caller's array is kept by reference and not
        // copied.
        this.coefficients = coefficients;
    }

    public final GenericGFPoly addOrSubtract(GenericGFPoly other) {
        GenericGF otherField = other.field;
        GenericGF thisField = this.field;
        if (!thisField.equals(otherField)) {
            Logger3.log("GenericGFPolys do not have same GenericGF field");
            return null;
        }
        // When one side is zero, the other operand object itself is returned.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] larger = other.coefficients;
        int[] smaller = this.coefficients;
        if (smaller.length > larger.length) {
            int[] swap = larger;
            larger = smaller;
            smaller = swap;
        }
        int[] sumDiff = new int[larger.length];
        // Both arrays are aligned at their last element, the constant term. For example, {1, 2, 3}
        // plus {4, 5} gives lengthDiff 1: it copies 1, then computes 2^4 = 6 and 3^5 = 6, giving
        // {1, 6, 6}. If the leading terms cancel, the constructor trims the result.
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sumDiff, 0, lengthDiff);
        // addition and subtraction are both XOR in GF(2^n)
        for (int i = lengthDiff; i < larger.length; i++) {
            sumDiff[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return new GenericGFPoly(thisField, sumDiff);
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    /**
     * Checking only index 0 is enough because of the constructor's normalization.
     */
    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }

    @Override
    public final String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder sb = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int[] coefficients = this.coefficients;
            // This turns the degree back into an array index, since coefficients run from highest
            // degree down.
            int i = coefficients[(coefficients.length - 1) - degree];
            if (i != 0) {
                if (i < 0) {
                    sb.append(degree == getDegree() ? "-" : " - ");
                    i = -i;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                // A coefficient of 1 stays implicit on nonconstant terms, so 1 on x^2 prints as
                // just "x^2".
                if (degree == 0 || i != 1) {
                    GenericGF genericGF = this.field;
                    if (i == 0) {
                        genericGF.getClass();
                        DispatchHelper2.throwIllegalArgument();
                        return null;
                    }
                    // A log of 0 or 1 prints as "1" or "a"; any other log k prints as "a^k".
                    int logValue = genericGF.logTable[i];
                    if (logValue == 0) {
                        sb.append('1');
                    } else if (logValue == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(logValue);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}
