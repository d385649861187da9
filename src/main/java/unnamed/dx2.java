package unnamed;

/** One track offered in the player controls' track list: its group (a), its index in the group (b) and its name (c). */
public final class dx2 {
    public final Group a;
    public final int b;
    public final String c;

    public dx2(Group a, int b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** A group of the player's tracks; b is the media track group it stands for. */
    public static final class Group {
        public final TrackGroup b;

        public Group(TrackGroup b) {
            this.b = b;
        }
    }
}
