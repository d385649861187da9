package unnamed;

import java.util.Objects;

/**
 * A reference to a named function of owner, used as a function value: two references are equal
 * when they name the same function of the same owner.
 */
public abstract class ReferenceFunction {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public ReferenceFunction(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReferenceFunction)) {
            return false;
        }
        ReferenceFunction that = (ReferenceFunction) other;
        return this.owner == that.owner && this.name.equals(that.name) && this.signature.equals(that.signature);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.owner, this.name, this.signature);
    }

    @Override
    public String toString() {
        return "function " + this.name;
    }
}
