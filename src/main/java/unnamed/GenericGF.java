package unnamed;

/**
 * A Galois field GF(size) built from a primitive polynomial, with exponent and logarithm tables
 * for multiplication. generatorBase is the power of the generator used by Reed-Solomon codes.
 */
public final class GenericGF {
    public static final GenericGF AZTEC_DATA_12 = new GenericGF(0x1069, 4096, 1);
    public static final GenericGF AZTEC_DATA_10 = new GenericGF(0x409, 1024, 1);
    public static final GenericGF AZTEC_DATA_6 = new GenericGF(0x43, 64, 1);
    public static final GenericGF AZTEC_PARAM = new GenericGF(0x13, 16, 1);
    public static final GenericGF QR_CODE_FIELD_256 = new GenericGF(0x011D, 256, 0);
    public static final GenericGF DATA_MATRIX_FIELD_256 = new GenericGF(0x012D, 256, 1);

    public final int[] expTable;
    public final int[] logTable;
    public final GenericGFPoly zero;
    public final GenericGFPoly one;
    public final int size;
    public final int primitive;
    public final int generatorBase;

    public GenericGF(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x *= 2;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        // logTable[0] is never used.
        this.zero = new GenericGFPoly(this, new int[]{0});
        this.one = new GenericGFPoly(this, new int[]{1});
    }

    /** The monomial coefficient * x^degree. */
    public final GenericGFPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return this.zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GenericGFPoly(this, coefficients);
    }

    /** Addition and subtraction are the same in GF(2^n). */
    public static int addOrSubtract(int a, int b) {
        return a ^ b;
    }

    /** 2 to the power a. */
    public final int exp(int a) {
        return this.expTable[a];
    }

    /** Base-2 logarithm of a; a must not be 0. */
    public final int log(int a) {
        if (a == 0) {
            throw new IllegalArgumentException();
        }
        return this.logTable[a];
    }

    /** The multiplicative inverse of a; a must not be 0. */
    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return this.expTable[this.size - this.logTable[a] - 1];
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }

    public final int getSize() {
        return this.size;
    }

    public final int getGeneratorBase() {
        return this.generatorBase;
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
    }
}
