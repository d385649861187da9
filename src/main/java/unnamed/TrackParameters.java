/*
 * Immutable track selection parameters that extend TrackSelection. Besides the base settings they
 * hold seven boolean flags, a sparse array mapping an index to per-group override maps, and a
 * sparse set of flagged indices. All of these are taken from a FrozenSettings builder, and
 * toBuilder turns them back into one for editing. equals compares the flags, the flagged-index
 * keys and every override entry. hashCode folds in only the superclass hash and the flags. DEFAULT
 * is built from a fresh FrozenSettings when the class loads.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TrackParameters extends TrackSelection {
    public static final TrackParameters DEFAULT;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final boolean sixthFlag;
    public final boolean seventhFlag;
    public final SparseArray overridesByIndex;
    public final SparseBooleanArray flaggedIndices;

    static {
        FrozenSettings frozenSettings = new FrozenSettings();
        DEFAULT = new TrackParameters(frozenSettings);
        // These Logger and Bundler calls run once at class load with fixed codes; none of their
        // results is kept.
        Logger.ofInts(1000, 1001, 1002, 1003, 1004);
        Logger.ofInts(1005, 1006, 1007, 1008, 1009);
        Logger.ofInts(1010, 1011, 1012, 1013, 1014);
        Bundler.keyFor(1015);
        Bundler.keyFor(1016);
        Bundler.keyFor(1017);
        Bundler.keyFor(1018);
    }

    public TrackParameters(FrozenSettings frozenSettings) {
        super(frozenSettings);
        this.firstFlag = frozenSettings.flag1;
        this.secondFlag = frozenSettings.flag2;
        this.thirdFlag = frozenSettings.flag3;
        this.fourthFlag = frozenSettings.flag4;
        this.fifthFlag = frozenSettings.flag5;
        this.sixthFlag = frozenSettings.flag6;
        this.seventhFlag = frozenSettings.flag7;
        // This constructor assigns the builder's sparse containers directly rather than copying
        // them.
        this.overridesByIndex = frozenSettings.hashMaps;
        this.flaggedIndices = frozenSettings.checkedFlags;
    }

    @Override
    public final ParametersBuilder toBuilder() {
        return new FrozenSettings(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, and null yields false.
        if (obj != null && TrackParameters.class == obj.getClass()) {
            TrackParameters trackParameters = (TrackParameters) obj;
            if (super.equals(trackParameters) && this.firstFlag == trackParameters.firstFlag && this.secondFlag == trackParameters.secondFlag && this.thirdFlag == trackParameters.thirdFlag && this.fourthFlag == trackParameters.fourthFlag && this.fifthFlag == trackParameters.fifthFlag && this.sixthFlag == trackParameters.sixthFlag && this.seventhFlag == trackParameters.seventhFlag) {
                SparseBooleanArray sparseBooleanArray = this.flaggedIndices;
                int size = sparseBooleanArray.size();
                SparseBooleanArray sparseBooleanArray2 = trackParameters.flaggedIndices;
                // Flagged indices match when the sizes agree and each key here appears in the
                // other array; the stored boolean values play no part.
                if (sparseBooleanArray2.size() == size) {
                    for (int i = 0; i < size; i++) {
                        if (sparseBooleanArray2.indexOfKey(sparseBooleanArray.keyAt(i)) < 0) {
                            return false;
                        }
                    }
                    SparseArray sparseArray2 = this.overridesByIndex;
                    int size2 = sparseArray2.size();
                    SparseArray sparseArray3 = trackParameters.overridesByIndex;
                    if (sparseArray3.size() != size2) {
                        return false;
                    }
                    // Each override index must exist in the other array. Its map must have the
                    // same size and, for each TrackGroupArray key, a value equal under
                    // Objects.equals; for example, {g→a} against {g→b} gives false.
                    for (int i2 = 0; i2 < size2; i2++) {
                        int indexOfKey = sparseArray3.indexOfKey(sparseArray2.keyAt(i2));
                        if (indexOfKey < 0) {
                            return false;
                        }
                        Map map = (Map) sparseArray2.valueAt(i2);
                        Map map2 = (Map) sparseArray3.valueAt(indexOfKey);
                        int size3 = map.size();
                        if (map2.size() != size3) {
                            return false;
                        }
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            TrackGroupArray key = (TrackGroupArray) entry.getKey();
                            if (!map2.containsKey(key) || !Objects.equals(entry.getValue(), map2.get(key))) {
                                return false;
                            }
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash covers only the superclass hash and the seven flags. Leaving out the sparse
        // arrays still agrees with equals, because equal objects always share the flags and the
        // superclass state.
        int i = (((((((super.hashCode() + 31) * 31) + (this.firstFlag ? 1 : 0)) * 961) + (this.secondFlag ? 1 : 0)) * 961) + (this.thirdFlag ? 1 : 0));
        return (((((((i * 28629151) + (this.fourthFlag ? 1 : 0)) * 31) + (this.fifthFlag ? 1 : 0)) * 31) + (this.sixthFlag ? 1 : 0)) * 961 + (this.seventhFlag ? 1 : 0)) * 31;
    }
}
