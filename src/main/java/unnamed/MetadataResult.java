package unnamed;

import java.util.Collections;
import java.util.List;

/** The entries decoded from one metadata sample, and the time they apply at. */
public final class MetadataResult {
    public final long presentationTimeUs;
    public final List entries;

    public MetadataResult(long presentationTimeUs, List entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = Collections.unmodifiableList(entries);
    }

    public final int length() {
        return this.entries.size();
    }

    public final Object get(int index) {
        return this.entries.get(index);
    }

    @Override
    public final String toString() {
        return "entries=" + this.entries + (this.presentationTimeUs == -9223372036854775807L ? "" : ", presentationTimeUs=" + this.presentationTimeUs);
    }
}
