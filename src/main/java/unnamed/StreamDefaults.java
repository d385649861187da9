/*
 * Holds long constants copied from jr2. Most are read straight from a jr2 field. Eleven are blank
 * finals set in the static block: ten by copying another constant of this class, and U straight
 * from jr2.
 */
package unnamed;

public abstract class StreamDefaults {
    public static final long a = jr2.w;
    public static final long b = jr2.e;
    public static final long c = jr2.f;
    public static final long d = jr2.u;
    public static final long e = jr2.G;
    public static final long f = jr2.l;
    public static final long g = jr2.h;
    public static final long h = jr2.b;
    public static final long i = jr2.a;
    public static final long j = jr2.D;
    public static final long k = jr2.C;
    public static final long l;
    public static final long m = jr2.E;
    public static final long n = jr2.J;
    public static final long o = jr2.I;
    public static final long p;
    public static final long q = jr2.L;
    public static final long r;
    public static final long s = jr2.x;
    public static final long t = jr2.Q;
    public static final long u = jr2.P;
    public static final long v;
    public static final long w = jr2.S;
    public static final long x = jr2.y;
    public static final long y = jr2.A;
    public static final long z = jr2.F;
    public static final long A = jr2.H;
    public static final long B;
    public static final long C;
    public static final long D = jr2.g;
    public static final long E = jr2.M;
    public static final long F = jr2.O;
    public static final long G;
    public static final long H = jr2.N;
    public static final long I;
    public static final long J;
    public static final long K = jr2.t;
    public static final long L = jr2.s;
    public static final long M = jr2.r;
    public static final long N = jr2.v;
    public static final long O = jr2.i;
    public static final long P = jr2.q;
    public static final long Q = jr2.B;
    public static final long R = jr2.T;
    public static final long S = jr2.V;
    public static final long T;
    public static final long U;

    static {
        p = StreamDefaults.o;
        r = StreamDefaults.g;
        v = StreamDefaults.u;
        B = StreamDefaults.A;
        C = StreamDefaults.e;
        G = StreamDefaults.F;
        I = StreamDefaults.a;
        J = StreamDefaults.I;
        T = StreamDefaults.S;
        U = jr2.U;
        // l is assigned last but reads k, already set by its initializer, so l equals jr2.C.
        l = StreamDefaults.k;
    }
}
