/*
 * Map of string entries backed directly by a HashSet. entrySet() hands out that live set, so
 * AbstractMap's lookups and edits go straight through it.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class StringValueMap extends AbstractMap<String, String> implements Cloneable {

    public final HashSet<Map.Entry<String, String>> entries;

    public final String label;

    public StringValueMap(String label) {
        this.label = label;
        entries = new HashSet();
    }

    @Override
    public final Object clone() {
        // The copy is built from values only: each non-null value becomes a CaseInsensitiveEntry,
        // and is skipped if its lower-cased form is already a key in the copy.
        StringValueMap stringValueMap = new StringValueMap(label);
        for (Map.Entry entry : entries) {
            String value = (String) entry.getValue();
            if (value != null
                    && !stringValueMap.containsKey(value.toLowerCase())) {
                stringValueMap.entries.add(new CaseInsensitiveEntry(value));
            }
        }
        return stringValueMap;
    }

    @Override
    public final Set<Map.Entry<String, String>> entrySet() {
        return entries;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(200);
        if (isEmpty()) {
            sb.append("empty");
        } else {

            for (String str1 : values()) {
                sb.append(str1);
                sb.append(", ");
            }
            // Drops the trailing separator; for example, values a and b give "a, b".
            sb.setLength(sb.length() - 2);
        }
        return sb.toString();
    }
}
