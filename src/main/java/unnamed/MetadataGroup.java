package unnamed;

import java.util.Arrays;
import java.util.List;

/** The metadata entries that apply from presentationTimeUs on (-9223372036854775807 for static metadata). */
public final class MetadataGroup {
    public final long presentationTimeUs;
    public final MetadataEntry[] entries;

    public MetadataGroup(long presentationTimeUs, MetadataEntry[] entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    /** The entries of a list, each a MetadataEntry. */
    public MetadataGroup(long presentationTimeUs, List entries) {
        this(presentationTimeUs, (MetadataEntry[]) entries.toArray(new MetadataEntry[0]));
    }

    public MetadataGroup(MetadataEntry[] entries) {
        this(-9223372036854775807L, entries);
    }

    /** These entries followed by other's; either side may be null or empty. */
    public MetadataGroup mergeWith(MetadataGroup other) {
        if (other == null || other.entries.length == 0) {
            return this;
        }
        MetadataEntry[] merged = Arrays.copyOf(entries, entries.length + other.entries.length);
        System.arraycopy(other.entries, 0, merged, entries.length, other.entries.length);
        return new MetadataGroup(presentationTimeUs, merged);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MetadataGroup)) {
            return false;
        }
        MetadataGroup that = (MetadataGroup) other;
        return presentationTimeUs == that.presentationTimeUs && Arrays.equals(entries, that.entries);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(entries) + Long.hashCode(presentationTimeUs);
    }

    @Override
    public String toString() {
        return "entries=" + Arrays.toString(entries)
                + (presentationTimeUs == -9223372036854775807L ? "" : ", presentationTimeUs=" + presentationTimeUs);
    }
}
