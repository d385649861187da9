package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared helpers: the engines' stop steps, the thread's snapshot for unobserved reads, the column
 * lookup of the work database's queries, and the 30-bit digit arithmetic of the constant-time
 * modular inverse (ProtocolUtils.invertField).
 */
public final class BigIntHelper {
    private static final int M30 = 0x3FFFFFFF;

    private BigIntHelper() {
    }

    /** Runs one stop step; a failure is logged and turns clean false, and the next step still runs. */
    public static void runStep(Runnable step, AtomicBoolean clean) {
        try {
            step.run();
        } catch (Throwable error) {
            clean.set(false);
            Log.w("RalbeTia", "engine stop step failed: " + step, error);
        }
    }

    /** The thread's current snapshot; null while the global one is in force. */
    public static Result3 current() {
        return (Result3) Snapshots.threadSnapshot.get();
    }

    /**
     * Makes a snapshot current that sees what snapshot sees but observes no reads: a transparent
     * one over a mutable (or the global) snapshot, else a nested one. Returns it for restoreCurrent.
     */
    public static Result3 makeCurrent(Result3 snapshot) {
        Result3 quiet;
        if (snapshot == null || snapshot instanceof MediaNode) {
            quiet = new RangeNode((MediaNode) snapshot, null, null, false, false);
        } else {
            quiet = snapshot.takeNestedSnapshot(null);
        }
        quiet.enter();
        return quiet;
    }

    /** Undoes makeCurrent: snapshot is current again (with its read observer) and quiet is disposed. */
    public static void restoreCurrent(Result3 snapshot, Result3 quiet, UnaryFunction observer) {
        Result3.restore(snapshot);
        quiet.dispose();
    }

    /** The index of the named column of a query's result, also under back-quotes. */
    public static int columnIndex(SqlStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        String quoted = "`" + name + "`";
        for (int i = 0; i < count; i++) {
            if (quoted.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist.");
    }

    /** Splits the little-endian 32-bit words of x into bits / 30 (rounded up) 30-bit digits z. */
    public static void toRadix30(int bits, int[] x, int[] z) {
        int avail = 0;
        long data = 0L;
        int xOff = 0;
        int zOff = 0;
        while (bits > 0) {
            if (avail < Math.min(30, bits)) {
                data |= (x[xOff++] & 0xFFFFFFFFL) << avail;
                avail += 32;
            }
            z[zOff++] = (int) data & M30;
            data >>>= 30;
            avail -= 30;
            bits -= 30;
        }
    }

    /** Joins the 30-bit digits x back into bits / 32 (rounded up) little-endian 32-bit words z. */
    public static void fromRadix30(int bits, int[] x, int[] z) {
        int avail = 0;
        long data = 0L;
        int xOff = 0;
        int zOff = 0;
        while (bits > 0) {
            while (avail < Math.min(32, bits)) {
                data |= (x[xOff++] & 0xFFFFFFFFL) << avail;
                avail += 30;
            }
            z[zOff++] = (int) data;
            data >>>= 32;
            avail -= 32;
            bits -= 32;
        }
    }

    /**
     * Applies the transition matrix t = {u, v, q, r} (scaled by 2^30) to d and e modulo m: d, e
     * become (u*d + v*e) / 2^30 and (q*d + r*e) / 2^30, a multiple of m being added first so that
     * the division is exact. mInv is the inverse of m[0] modulo 2^32.
     */
    public static void updateCoefficients(int len30, int[] d, int[] e, int[] t, int mInv, int[] m) {
        int u = t[0];
        int v = t[1];
        int q = t[2];
        int r = t[3];
        int sd = d[len30 - 1] >> 31;
        int se = e[len30 - 1] >> 31;
        int md = (u & sd) + (v & se);
        int me = (q & sd) + (r & se);
        int mi = m[0];
        int di = d[0];
        int ei = e[0];
        long cd = (long) u * di + (long) v * ei;
        long ce = (long) q * di + (long) r * ei;
        md -= (mInv * (int) cd + md) & M30;
        me -= (mInv * (int) ce + me) & M30;
        cd += (long) mi * md;
        ce += (long) mi * me;
        cd >>= 30;
        ce >>= 30;
        for (int i = 1; i < len30; i++) {
            mi = m[i];
            di = d[i];
            ei = e[i];
            cd += (long) u * di + (long) v * ei + (long) mi * md;
            ce += (long) q * di + (long) r * ei + (long) mi * me;
            d[i - 1] = (int) cd & M30;
            cd >>= 30;
            e[i - 1] = (int) ce & M30;
            ce >>= 30;
        }
        d[len30 - 1] = (int) cd;
        e[len30 - 1] = (int) ce;
    }

    /** Applies the transition matrix t = {u, v, q, r} to f and g: (u*f + v*g) / 2^30, (q*f + r*g) / 2^30. */
    public static void updateValues(int len30, int[] f, int[] g, int[] t) {
        int u = t[0];
        int v = t[1];
        int q = t[2];
        int r = t[3];
        int fi = f[0];
        int gi = g[0];
        long cf = (long) u * fi + (long) v * gi;
        long cg = (long) q * fi + (long) r * gi;
        cf >>= 30;
        cg >>= 30;
        for (int i = 1; i < len30; i++) {
            fi = f[i];
            gi = g[i];
            cf += (long) u * fi + (long) v * gi;
            cg += (long) q * fi + (long) r * gi;
            f[i - 1] = (int) cf & M30;
            cf >>= 30;
            g[i - 1] = (int) cg & M30;
            cg >>= 30;
        }
        f[len30 - 1] = (int) cf;
        g[len30 - 1] = (int) cg;
    }

    /** All ones when the len digits of x equal the small value y, else 0; in constant time. */
    public static int equalsSmall(int len, int y, int[] x) {
        int d = x[0] ^ y;
        for (int i = 1; i < len; i++) {
            d |= x[i];
        }
        d = (d >>> 1) | (d & 1);
        return (d - 1) >> 31;
    }
}
