/*
 * Read-only Map.Entry built from a single string. The value keeps the original text and the key is
 * its lowercase form, so "Wi-Fi" becomes key "wi-fi" with value "Wi-Fi". A null input becomes the
 * empty string, so neither field is ever null.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

public final class CaseInsensitiveEntry implements Map.Entry, Serializable, Cloneable {
    public final String value;
    public final String key;

    public CaseInsensitiveEntry(String s) {
        if (s == null) {
            s = "";
        }
        this.value = s;
        // toLowerCase() uses the default locale, so the derived key can differ between device
        // locales.
        this.key = s.toLowerCase();
    }

    @Override
    public final Object clone() {
        // Returning the same instance is enough because both fields are final and setValue always
        // throws.
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key2 = entry.getKey();
            // Any Map.Entry with the same key and value is equal to this one, whatever its class.
            // An entry built from "ABC" matches key "abc" with value "ABC".
            if (this.key.equals(key2) && this.value.equals(entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        String str = this.key;
        int i = str == null ? 0 : str.hashCode();
        // Matches the Map.Entry contract of XOR-ing the key and value hashes. The key is never
        // null after construction, so the zero branch above is not reached.
        return this.value.hashCode() ^ i;
    }

    @Override
    public final Object setValue(Object obj) {
        // A non-String argument fails this cast with ClassCastException; a String reaches the
        // unconditional UnsupportedOperationException.
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.key);
        sb.append("=");
        sb.append(this.value);
        return sb.toString();
    }
}
