package unnamed;

import java.io.Serializable;

/**
 * Base class for method references: holds the receiver, owner class, method
 * name, signature and arity, and compares by all of them.
 */
public abstract class MethodReference
        implements MethodKey, Serializable {
    public final Object receiver;
    public final Class ownerClass;
    public final String methodName;
    public final String signature;
    public final boolean adapted;
    public final int arity;
    public final int flags;

    public MethodReference(int arity, int adt, Class cls, Object receiver, String name, String sig) {
        this.receiver = receiver;
        this.ownerClass = cls;
        this.methodName = name;
        this.signature = sig;
        // adapted is always false here, so it never separates two instances of this class.
        this.adapted = false;
        this.arity = arity;
        // The lowest bit of adt is dropped, so adt 5 stores flags 2.
        this.flags = adt >> 1;
    }

    /** A reference with no bound receiver. */
    public MethodReference(int arity, Class cls, String name, String sig, int flags) {
        this(arity, flags, cls, ReceiverDefaults.NONE, name, sig);
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MethodReference)) {
            return false;
        }
        MethodReference that = (MethodReference) other;
        // Equal only if every field matches, including receiver, the same fields hashCode
        // combines.
        return this.adapted == that.adapted
                && this.arity == that.arity
                && this.flags == that.flags
                && this.receiver.equals(that.receiver)
                && this.ownerClass.equals(that.ownerClass)
                && this.methodName.equals(that.methodName)
                && this.signature.equals(that.signature);
    }

    @Override
    public final int hashCode() {
        int result = receiver.hashCode() * 31;
        // The boolean is hashed as 1231 or 1237, as Boolean.hashCode does.
        return ((HashUtil.hashString(HashUtil.hashString((ownerClass.hashCode() + result) * 31, 31, methodName), 31, signature) + (adapted ? 1231 : 1237)) * 31 + arity) * 31 + flags;
    }

    @Override
    public final String toString() {
        return CallableRenderer.render(this);
    }
}
