package unnamed;

public final class KeyWithIndex extends Key2 {
    public final Key2 key;
    public final int index;

    public KeyWithIndex(Key2 key2, int i) {
        this.key = key2;
        this.index = i;
    }

    /**
     * There is no identity shortcut; equality rests on the wrapped key and index alone, as
     * hashCode does.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyWithIndex)) {
            return false;
        }
        KeyWithIndex keyWithIndex = (KeyWithIndex) obj;
        if (!keyWithIndex.key.equals(this.key) || keyWithIndex.index != this.index) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Index 2, for example, adds 62 to the key's hash.
        return this.key.hashCode() + (this.index * 31);
    }
}
