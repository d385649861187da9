/*
 * A key that equals any IntValueKey with the same int and hashes to value times 31, so 2 gives 62.
 */
package unnamed;

public final class IntValueKey extends Key2 {
    public final int value;

    public IntValueKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof IntValueKey) && ((IntValueKey) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value * 31;
    }
}
