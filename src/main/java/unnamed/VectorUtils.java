package unnamed;

public final class VectorUtils {
    private VectorUtils() {
    }

    /**
     * Least-squares fit of a polynomial of degree coefficients.length - 1 through the first
     * sampleCount points (x, y), by QR decomposition (Gram-Schmidt). Throws
     * IllegalArgumentException when there are too few points or they give no solution.
     */
    public static void fitPolynomial(float[] x, float[] y, int sampleCount, float[] coefficients) {
        int n = coefficients.length;
        int m = sampleCount;
        if (n < 2) {
            throw new IllegalArgumentException("The degree must be at least 1");
        }
        if (m == 0) {
            throw new IllegalArgumentException("At least one point must be provided");
        }
        if (n - 1 >= m) {
            throw new IllegalArgumentException("The degree must be less than the number of points");
        }
        float[][] a = new float[n][m];
        for (int h = 0; h < m; h++) {
            a[0][h] = 1.0f;
            for (int i = 1; i < n; i++) {
                a[i][h] = a[i - 1][h] * x[h];
            }
        }
        float[][] q = new float[n][m];
        float[][] r = new float[n][n];
        for (int j = 0; j < n; j++) {
            System.arraycopy(a[j], 0, q[j], 0, m);
            for (int i = 0; i < j; i++) {
                float dot = dot(q[j], q[i], m);
                for (int h = 0; h < m; h++) {
                    q[j][h] -= dot * q[i][h];
                }
            }
            float norm = (float) Math.sqrt(dot(q[j], q[j], m));
            if (norm < 0.000001f) {
                throw new IllegalArgumentException("Vectors are linearly dependent or zero so no solution.");
            }
            float inverseNorm = 1.0f / norm;
            for (int h = 0; h < m; h++) {
                q[j][h] *= inverseNorm;
            }
            for (int i = 0; i < n; i++) {
                r[j][i] = i < j ? 0.0f : dot(q[j], a[i], m);
            }
        }
        // Solves R b = Qt y for b by back substitution.
        for (int i = n - 1; i >= 0; i--) {
            float dot = dot(q[i], y, m);
            for (int j = n - 1; j > i; j--) {
                dot -= r[i][j] * coefficients[j];
            }
            coefficients[i] = dot / r[i][i];
        }
    }

    private static float dot(float[] a, float[] b, int length) {
        float sum = 0.0f;
        for (int i = 0; i < length; i++) {
            sum += a[i] * b[i];
        }
        return sum;
    }
}
