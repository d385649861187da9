/*
 * Wraps a SettingValue as a key whose equality and hash follow the wrapped value.
 */
package unnamed;

public final class KeyWrapper2 implements KeyMarker, KeyProvider {
    public final SettingValue key;

    public KeyWrapper2(SettingValue key) {
        this.key = key;
    }

    @Override
    public final Provider getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object obj) {
        // The other object must implement both KeyMarker and KeyProvider. Equality is then decided
        // by comparing keys.
        if (!(obj instanceof KeyMarker) || !(obj instanceof KeyProvider)) {
            return false;
        }
        Provider key2 = ((KeyProvider) obj).getKey();
        return this.key.equals(key2);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
