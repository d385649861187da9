/*
 * Chooses the reflection factory once, at class load: the Kotlin full-reflection implementation
 * when it can be loaded and instantiated, otherwise a plain ReflectionFactory.
 */
package unnamed;

public abstract class Reflection {
    public static final ReflectionFactory factory;

    static {
        ReflectionFactory impl = null;
        try {
            // Load, cast and access failures are ignored, so the fallback is used instead of
            // failing class initialization.
            impl = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException e) {
        } catch (ClassNotFoundException e) {
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }
        if (impl == null) {
            impl = new ReflectionFactory();
        }
        factory = impl;
    }

    public static KotlinClassImpl createKotlinClass(Class cls) {
        // Serves only as a null check; the chosen factory is not used to build the result.
        factory.getClass();
        return new KotlinClassImpl(cls);
    }
}
