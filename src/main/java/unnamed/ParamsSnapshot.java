/*
 * Holds a frozen set of values taken from a Builder and turns back into an editable Builder
 * through toBuilder, so a caller can change a copy and construct a new snapshot without altering
 * the old one. The fields are final but the arrays they point to are not, so only the scalar
 * fields are fully independent between a snapshot and its builder.
 */
package unnamed;

/**
 * A field-for-field copy of a {@link Builder}. The items array is shared, not copied, so changes to
 * its elements show in both.
 */
public final class ParamsSnapshot
{
    public final int type;
    public final int flags;
    public final long startMs;
    public final long endMs;
    public final long offsetMs;
    public final long durationMs;
    public final Clock2 clock;
    public final int priority;
    public final BlockInfo[] items;
    public final int selectedIndex;
    /**
     * Like items, both option arrays are passed by reference in both directions, never copied.
     */
    public final long[] primaryOption;
    public final long[] secondaryOption;
    public final boolean enabled;
    public final int mode;
    
    public ParamsSnapshot(final Builder builder) {
        this.type = builder.type;
        this.flags = builder.flags;
        this.startMs = builder.startMs;
        this.endMs = builder.endMs;
        this.offsetMs = builder.offsetMs;
        this.durationMs = builder.durationMs;
        final Clock2 clock = builder.clock;
        // Throws NullPointerException when the builder has no clock, so every snapshot holds one;
        // the other references may be null.
        clock.getClass();
        this.clock = clock;
        this.priority = builder.priority;
        this.items = builder.items;
        this.selectedIndex = builder.selectedIndex;
        this.primaryOption = builder.primaryOption;
        this.secondaryOption = builder.secondaryOption;
        this.enabled = builder.enabled;
        this.mode = builder.mode;
    }
    
    /**
     * Copies every field back, including the same array references; feeding the result to the
     * constructor gives a snapshot with equal values.
     */
    public final Builder toBuilder() {
        final Builder builder = new Builder();
        builder.type = this.type;
        builder.flags = this.flags;
        builder.startMs = this.startMs;
        builder.endMs = this.endMs;
        builder.offsetMs = this.offsetMs;
        builder.durationMs = this.durationMs;
        builder.clock = this.clock;
        builder.priority = this.priority;
        builder.items = this.items;
        builder.selectedIndex = this.selectedIndex;
        builder.primaryOption = this.primaryOption;
        builder.secondaryOption = this.secondaryOption;
        builder.enabled = this.enabled;
        builder.mode = this.mode;
        return builder;
    }

    /** The mutable values a snapshot is made from. */
    public static final class Builder {
        /**
         * Fields start at zero, false or null; clock must be set before a snapshot is built from
         * them.
         */
        public int type;
        public int flags;
        public long startMs;
        public long endMs;
        public long offsetMs;
        public long durationMs;
        public Clock2 clock;
        public int priority;
        public BlockInfo[] items;
        public int selectedIndex;
        public long[] primaryOption;
        public long[] secondaryOption;
        public boolean enabled;
        public int mode;
    }
}
