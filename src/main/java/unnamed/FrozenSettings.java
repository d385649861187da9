/*
 * Builder for track parameters that starts either from an existing TrackParameters or from
 * defaults, and produces a new TrackParameters in build. It keeps its own copies of the per-index
 * override maps and the flagged-index set, so edits made through the builder do not change the
 * source's collections. Each setter override either calls or replaces the parent's behavior and
 * returns this, so calls can be chained.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenSettings extends ParametersBuilder {
    public final SparseArray hashMaps;
    public final SparseBooleanArray checkedFlags;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final boolean flag5;
    public final boolean flag6;
    public final boolean flag7;

    public FrozenSettings(TrackParameters trackParameters) {
        super(0);
        // setFrom runs first, so the inherited settings are copied before the fields specific to
        // this subclass are read.
        setFrom(trackParameters);
        this.flag1 = trackParameters.firstFlag;
        this.flag2 = trackParameters.secondFlag;
        this.flag3 = trackParameters.thirdFlag;
        this.flag4 = trackParameters.fourthFlag;
        this.flag5 = trackParameters.fifthFlag;
        this.flag6 = trackParameters.sixthFlag;
        this.flag7 = trackParameters.seventhFlag;
        SparseArray sparseArray = trackParameters.overridesByIndex;
        SparseArray copy = new SparseArray();
        // Copies one level deep: each index gets a new HashMap, but the keys and values inside it
        // are the source's own objects.
        for (int i = 0; i < sparseArray.size(); i++) {
            copy.put(sparseArray.keyAt(i), new HashMap((Map) sparseArray.valueAt(i)));
        }
        this.hashMaps = copy;
        // clone gives an independent SparseBooleanArray, so later changes to checkedFlags stay
        // local to this builder.
        this.checkedFlags = trackParameters.flaggedIndices.clone();
    }

    @Override // unnamed.ParametersBuilder
    public final TrackSelection build() {
        // Each call builds a new TrackParameters from the builder's current state.
        return new TrackParameters(this);
    }

    @Override // unnamed.ParametersBuilder
    public final ParametersBuilder setIntOption(int value) {
        super.setIntOption(value);
        return this;
    }

    @Override // unnamed.ParametersBuilder
    public final ParametersBuilder resetMode() {
        // Sets the parent's mode field directly to -3 rather than calling the parent method.
        this.mode = -3;
        return this;
    }

    @Override // unnamed.ParametersBuilder
    public final ParametersBuilder addOverride(IndexSelection selectionOverride) {
        super.addOverride(selectionOverride);
        return this;
    }

    @Override // unnamed.ParametersBuilder
    public final ParametersBuilder reset() {
        super.reset();
        return this;
    }

    @Override // unnamed.ParametersBuilder
    public final ParametersBuilder setNames(String[] names) {
        super.setNames(names);
        return this;
    }

    @Override // unnamed.ParametersBuilder
    public final ParametersBuilder disable() {
        this.enabled = false;
        return this;
    }

    @Override // unnamed.ParametersBuilder
    public final ParametersBuilder setFlag(int index, boolean value) {
        super.setFlag(index, value);
        return this;
    }

    public final void replaceWords(Set set) {
        // Clearing first means words ends up holding the elements of set instead of having them
        // merged in.
        this.words.clear();
        this.words.addAll(set);
    }

    /**
     * Default state: empty override and flag collections, and all seven flags true. The parent's
     * no-argument constructor runs implicitly.
     */
    public FrozenSettings() {
        this.hashMaps = new SparseArray();
        this.checkedFlags = new SparseBooleanArray();
        this.flag1 = true;
        this.flag2 = true;
        this.flag3 = true;
        this.flag4 = true;
        this.flag5 = true;
        this.flag6 = true;
        this.flag7 = true;
    }
}
