package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Track selection parameters, fixed once built; toBuilder gives a builder holding the same values. */
public abstract class TrackSelection {
    public final int maxVideoWidth;
    public final int maxVideoHeight;
    /** Whether the viewport may rotate, so a track may fit it either way round. */
    public final boolean h;
    public final String[] names;
    public final int intOption;
    public final int mode;
    public final boolean enabled;
    public final Map overrides;
    public final Set words;

    public TrackSelection(ParametersBuilder builder) {
        this.maxVideoWidth = builder.maxVideoWidth;
        this.maxVideoHeight = builder.maxVideoHeight;
        this.h = builder.h;
        this.names = builder.names.clone();
        this.intOption = builder.intOption;
        this.mode = builder.mode;
        this.enabled = builder.enabled;
        this.overrides = Collections.unmodifiableMap(new HashMap(builder.overrides));
        this.words = Collections.unmodifiableSet(new HashSet(builder.words));
    }

    public abstract ParametersBuilder toBuilder();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackSelection other = (TrackSelection) obj;
        return this.maxVideoWidth == other.maxVideoWidth && this.maxVideoHeight == other.maxVideoHeight
                && this.h == other.h && Arrays.equals(this.names, other.names) && this.intOption == other.intOption
                && this.mode == other.mode && this.enabled == other.enabled
                && this.overrides.equals(other.overrides) && this.words.equals(other.words);
    }

    @Override
    public int hashCode() {
        int result = 31 + this.maxVideoWidth;
        result = result * 31 + this.maxVideoHeight;
        result = result * 31 + (this.h ? 1 : 0);
        result = result * 31 + Arrays.hashCode(this.names);
        result = result * 31 + this.intOption;
        result = result * 31 + this.mode;
        result = result * 31 + (this.enabled ? 1 : 0);
        result = result * 31 + this.overrides.hashCode();
        return result * 31 + Objects.hashCode(this.words);
    }
}
