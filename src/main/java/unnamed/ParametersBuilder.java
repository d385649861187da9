package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Builds track selection parameters: the largest video size to select (unbounded by default),
 * whether the viewport may rotate (h), the preferred names (languages), an int option, the mode,
 * whether selection is enabled, the overrides by track group and the disabled track types (words).
 */
public abstract class ParametersBuilder {
    public int maxVideoWidth = Integer.MAX_VALUE;
    public int maxVideoHeight = Integer.MAX_VALUE;
    public boolean h = true;
    public String[] names = new String[0];
    public int intOption;
    public int mode;
    public boolean enabled = true;
    public HashMap overrides = new HashMap();
    public Set words = new HashSet();

    public ParametersBuilder() {
    }

    /** The same defaults; subclasses seeded from parameters call setFrom next. */
    public ParametersBuilder(int unused) {
    }

    /** Copies every value of parameters; the collections are copied, not shared. */
    public final void setFrom(TrackSelection parameters) {
        this.maxVideoWidth = parameters.maxVideoWidth;
        this.maxVideoHeight = parameters.maxVideoHeight;
        this.h = parameters.h;
        this.names = parameters.names.clone();
        this.intOption = parameters.intOption;
        this.mode = parameters.mode;
        this.enabled = parameters.enabled;
        this.overrides = new HashMap(parameters.overrides);
        this.words = new HashSet(parameters.words);
    }

    public abstract TrackSelection build();

    public ParametersBuilder setIntOption(int value) {
        this.intOption = value;
        return this;
    }

    public ParametersBuilder resetMode() {
        this.mode = -3;
        return this;
    }

    /** Replaces any override of the same track group. */
    public ParametersBuilder addOverride(IndexSelection selectionOverride) {
        this.overrides.put(selectionOverride.owner, selectionOverride);
        return this;
    }

    /** Drops every override. */
    public ParametersBuilder reset() {
        this.overrides.clear();
        return this;
    }

    public ParametersBuilder setNames(String[] names) {
        this.names = Arrays.copyOf(names, names.length);
        return this;
    }

    public ParametersBuilder disable() {
        this.enabled = false;
        return this;
    }

    /** Disables (value true) or enables again the track type index. */
    public ParametersBuilder setFlag(int index, boolean value) {
        if (value) {
            this.words.add(index);
        } else {
            this.words.remove(index);
        }
        return this;
    }
}
