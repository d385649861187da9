package unnamed;

/** A reference to a Java class, made by a(Class). */
public final class c43 {
    public final Class<?> jClass;

    public c43(Class<?> jClass) {
        this.jClass = jClass;
    }

    public static c43 a(Class<?> jClass) {
        return new c43(jClass);
    }

    /** The simple name of the class, or null for an anonymous class. */
    public final String c() {
        if (jClass.isAnonymousClass()) {
            return null;
        }
        return jClass.getSimpleName();
    }
}
