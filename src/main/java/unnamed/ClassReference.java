package unnamed;

/** A reference to a Java class, made by a(Class). */
public final class ClassReference {
    public final Class<?> jClass;

    public ClassReference(Class<?> jClass) {
        this.jClass = jClass;
    }

    public static ClassReference a(Class<?> jClass) {
        return new ClassReference(jClass);
    }

    /** The simple name of the class, or null for an anonymous class. */
    public final String c() {
        if (jClass.isAnonymousClass()) {
            return null;
        }
        return jClass.getSimpleName();
    }
}
