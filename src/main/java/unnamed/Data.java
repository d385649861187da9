/*
 * Key/value container backed by a HashMap copied from a LinkedHashMap or from another Data.
 * Equality and hashing compare Object[] values by content rather than identity, so two Data
 * objects holding equal arrays are equal and hash alike. EMPTY is built from an empty map and
 * passed to Bits.check before it is published.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class Data {
    public static final Data EMPTY;
    public final HashMap values;

    static {
        Data data = new Data(new LinkedHashMap());
        Bits.check(data);
        EMPTY = data;
    }

    /**
     * True only when a non-null value exists and its class is String or a subclass; a missing key
     * and a null value both give false.
     */
    public final boolean hasStringValue(String key) {
        Object value = this.values.get(key);
        return value != null && String.class.isAssignableFrom(value.getClass());
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                if (Data.class.equals(other.getClass())) {
                    HashMap <String, Object> otherValues = ((Data) other).values;

                    HashMap <String, Object> values = this.values;
                    Set <String> keys = values.keySet();
                    // Key sets must match first; then each key's values are compared, so a key
                    // mapped to null on both sides counts as equal.
                    if (ObjectEquality.areEqual(keys, otherValues.keySet())) {
                        for (String key : keys) {
                            Object thisValue = values.get(key);
                            Object otherValue = otherValues.get(key);
                            boolean equal;
                            if (thisValue != null && otherValue != null) {
                                // Object[] equals is identity, so arrays are compared deeply
                                // instead; two distinct arrays each holding "a" are equal here.
                                if (thisValue instanceof Object[] && otherValue instanceof Object[]) {
                                    equal = ArrayUtils.contentDeepEquals((Object[]) thisValue, (Object[]) otherValue);
                                } else {
                                    equal = thisValue.equals(otherValue);
                                }
                            } else {
                                equal = thisValue == otherValue;
                            }

                            if (!equal) {
                                return false;
                            }
                        }

                        return true;
                    } else {
                        return false;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int n = 0;

        for (Map.Entry entry : (Set <Map.Entry>) this.values.entrySet()) {
            Object value = entry.getValue();
            // An array entry hashes as key hash XOR deep array hash, the same key^value formula
            // Map.Entry uses, so equal Data objects hash alike. Summing makes the result
            // independent of HashMap iteration order.
            n += value instanceof Object[] ? Objects.hashCode(entry.getKey()) ^ Arrays.deepHashCode((Object[]) value) : entry.hashCode();
        }

        return n * 31;
    }

    @Override
    public final String toString() {
        return HashUtil.appendAll(new StringBuilder("Data {"), CollectionUtils.joinToString((Iterable) this.values.entrySet(), null, null, null, new DiagnosticFormatter2(28), 31), "}");
    }

    public Data(LinkedHashMap map) {
        // The map is copied into a new HashMap, so later puts or removes on the caller's map do
        // not reach this Data.
        this.values = new HashMap(map);
    }

    public Data(Data data) {
        Objects.requireNonNull(data);
        this.values = new HashMap(data.values);
    }
}
