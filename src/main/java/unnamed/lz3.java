package unnamed;

import java.util.Objects;

/**
 * An immutable node of a persistent map. Its entries sit in buffer as key, value pairs; an update
 * copies the node, so earlier maps that share it never change.
 */
public final class lz3 {
    public static final lz3 e = new lz3(new Object[0]);

    public final Object[] buffer;

    public lz3(Object[] buffer) {
        this.buffer = buffer;
    }

    private int indexOf(Object key) {
        for (int i = 0; i < this.buffer.length; i += 2) {
            if (Objects.equals(this.buffer[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /** Whether key is present; hash and shift locate the key in a trie and are not needed here. */
    public final boolean d(int hash, Object key, int shift) {
        return indexOf(key) >= 0;
    }

    /** The value of key, or null. */
    public final Object g(int hash, Object key, int shift) {
        int index = indexOf(key);
        return index >= 0 ? this.buffer[index + 1] : null;
    }

    /** The node with key set to op's value (or removed); null when nothing changes. */
    public final TrieResult u(int hash, int shift, Object key, r22 op) {
        int index = indexOf(key);
        if (op.value == r22.REMOVE) {
            if (index < 0) {
                return null;
            }
            Object[] smaller = new Object[this.buffer.length - 2];
            System.arraycopy(this.buffer, 0, smaller, 0, index);
            System.arraycopy(this.buffer, index + 2, smaller, index, this.buffer.length - index - 2);
            return new TrieResult(new lz3(smaller), -1);
        }
        if (index >= 0) {
            if (this.buffer[index + 1] == op.value) {
                return null;
            }
            Object[] copy = this.buffer.clone();
            copy[index + 1] = op.value;
            return new TrieResult(new lz3(copy), 0);
        }
        Object[] larger = java.util.Arrays.copyOf(this.buffer, this.buffer.length + 2);
        larger[this.buffer.length] = key;
        larger[this.buffer.length + 1] = op.value;
        return new TrieResult(new lz3(larger), 1);
    }
}
