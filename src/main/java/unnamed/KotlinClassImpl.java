package unnamed;

/** A class reference that keeps the Java class it stands for. */
public final class KotlinClassImpl {
    public final Class javaClass;

    public KotlinClassImpl(Class javaClass) {
        this.javaClass = javaClass;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof KotlinClassImpl && ((KotlinClassImpl) obj).javaClass == javaClass;
    }

    @Override
    public final int hashCode() {
        return javaClass.hashCode();
    }
}
