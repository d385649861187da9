/*
 * Looks up Throwable's public addSuppressed and getSuppressed methods once, at class load, so
 * callers can invoke them reflectively; either field stays null if no matching method is found.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableReflection {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    public ThrowableReflection() {
    }

    static {
        Method[] methods = Throwable.class.getMethods();

        // addSuppressed(Throwable)
        Method addSuppressed = null;
        for (Method method : methods) {
            if (ObjectEquality.areEqual(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                // addSuppressed must take exactly one Throwable parameter, whereas getSuppressed
                // below is matched by name alone, taking the first such method.
                if (ObjectEquality.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    addSuppressed = method;
                    break;
                }
            }
        }

        addSuppressedMethod = addSuppressed;

        Method getSuppressed = null;
        for (Method method : methods) {
            if (ObjectEquality.areEqual(method.getName(), "getSuppressed")) {
                getSuppressed = method;
                break;
            }
        }

        getSuppressedMethod = getSuppressed;
    }
}
