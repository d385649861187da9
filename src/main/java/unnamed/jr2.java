package unnamed;

/**
 * The baseline tonal palette (packed colors): error, neutral, neutral-variant, primary, secondary
 * and tertiary tones, in that order and by tone within each. The light color roles of
 * StreamDefaults read their colors from here.
 */
public final class jr2 {
    public static final long a = Bits.fromArgb(0xFF410E0BL); // error 10
    public static final long b = Bits.fromArgb(0xFFFFFFFFL); // error 100
    public static final long e = Bits.fromArgb(0xFFB3261EL); // error 40
    public static final long f = Bits.fromArgb(0xFFF9DEDCL); // error 90
    public static final long g = Bits.fromArgb(0xFF000000L); // neutral 0
    public static final long h = Bits.fromArgb(0xFF1D1B20L); // neutral 10
    public static final long i = Bits.fromArgb(0xFFFFFFFFL); // neutral 100
    public static final long l = Bits.fromArgb(0xFF322F35L); // neutral 20
    public static final long q = Bits.fromArgb(0xFFDED8E1L); // neutral 87
    public static final long r = Bits.fromArgb(0xFFE6E0E9L); // neutral 90
    public static final long s = Bits.fromArgb(0xFFECE6F0L); // neutral 92
    public static final long t = Bits.fromArgb(0xFFF3EDF7L); // neutral 94
    public static final long u = Bits.fromArgb(0xFFF5EFF7L); // neutral 95
    public static final long v = Bits.fromArgb(0xFFF7F2FAL); // neutral 96
    public static final long w = Bits.fromArgb(0xFFFEF7FFL); // neutral 98
    public static final long x = Bits.fromArgb(0xFF49454FL); // neutral variant 30
    public static final long y = Bits.fromArgb(0xFF79747EL); // neutral variant 50
    public static final long A = Bits.fromArgb(0xFFCAC4D0L); // neutral variant 80
    public static final long B = Bits.fromArgb(0xFFE7E0ECL); // neutral variant 90
    public static final long C = Bits.fromArgb(0xFF21005DL); // primary 10
    public static final long D = Bits.fromArgb(0xFFFFFFFFL); // primary 100
    public static final long E = Bits.fromArgb(0xFF4F378BL); // primary 30
    public static final long F = Bits.fromArgb(0xFF6750A4L); // primary 40
    public static final long G = Bits.fromArgb(0xFFD0BCFFL); // primary 80
    public static final long H = Bits.fromArgb(0xFFEADDFFL); // primary 90
    public static final long I = Bits.fromArgb(0xFF1D192BL); // secondary 10
    public static final long J = Bits.fromArgb(0xFFFFFFFFL); // secondary 100
    public static final long L = Bits.fromArgb(0xFF4A4458L); // secondary 30
    public static final long M = Bits.fromArgb(0xFF625B71L); // secondary 40
    public static final long N = Bits.fromArgb(0xFFCCC2DCL); // secondary 80
    public static final long O = Bits.fromArgb(0xFFE8DEF8L); // secondary 90
    public static final long P = Bits.fromArgb(0xFF31111DL); // tertiary 10
    public static final long Q = Bits.fromArgb(0xFFFFFFFFL); // tertiary 100
    public static final long S = Bits.fromArgb(0xFF633B48L); // tertiary 30
    public static final long T = Bits.fromArgb(0xFF7D5260L); // tertiary 40
    public static final long U = Bits.fromArgb(0xFFEFB8C8L); // tertiary 80
    public static final long V = Bits.fromArgb(0xFFFFD8E4L); // tertiary 90

    private jr2() {
    }
}
