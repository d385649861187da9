package unnamed;

/**
 * A media period in the playback queue: its sample streams by track (c), the next period (m),
 * its info (g), whether all renderers have moved onto it (e), and the offset (us) between
 * renderer time and its own time (p).
 */
public final class Period {
    public SampleStream[] c;
    public Period m;
    public Info g;
    public boolean e;
    public long p;

    public Period(SampleStream[] streams, Info info, long rendererOffsetUs) {
        this.c = streams;
        this.g = info;
        this.p = rendererOffsetUs;
    }

    /** Renderer time at which this period starts. */
    public final long e() {
        return g.b + p;
    }

    /** Identity (a), start position in us (b), and whether it is the last period (f). */
    public static final class Info {
        public final ExtraComponent a;
        public final long b;
        public final boolean f;

        public Info(ExtraComponent a, long b, boolean f) {
            this.a = a;
            this.b = b;
            this.f = f;
        }
    }
}
