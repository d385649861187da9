package unnamed;

import java.util.Objects;

/** The descriptive metadata of a media item: its title and artist, null when unknown. */
public final class SeekOffsets {
    public static final SeekOffsets EMPTY = new SeekOffsets(null, null);

    public final CharSequence title;
    public final CharSequence artist;

    public SeekOffsets(CharSequence title, CharSequence artist) {
        this.title = title;
        this.artist = artist;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeekOffsets)) {
            return false;
        }
        SeekOffsets other = (SeekOffsets) obj;
        return Objects.equals(this.title, other.title) && Objects.equals(this.artist, other.artist);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.title, this.artist);
    }
}
