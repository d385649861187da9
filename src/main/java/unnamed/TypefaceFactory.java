/*
 * Creates Android Typefaces through the hidden Typeface.createFromFamiliesWithDefault method,
 * which takes a one-element array of families, a fallback family name and two ints.
 * findCreateMethod looks up that method for a given family class and makes it accessible.
 * createTypeface then relies on familyType and createMethod matching that lookup.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceFactory extends ReflectiveTypefaceFactory {
    @Override
    public final Typeface createTypeface(Object family) {
        Object[] args = new Object[4];
        // -1 is passed for both int parameters.
        Integer defaultValue = -1;
        try {
            Object families = args[0] = Array.newInstance(this.familyType, 1);
            args[1] = "sans-serif";
            args[2] = defaultValue;
            args[3] = defaultValue;
            // family must be an instance of familyType; otherwise Array.set throws
            // IllegalArgumentException, which is not caught here.
            Array.set(families, 0, family);
            return (Typeface) this.createMethod.invoke(null, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Access and invocation failures are reported, and null is returned instead of a
            // typeface.
            ReflectionErrors.report(e);
            return null;
        }
    }

    @Override
    public final Method findCreateMethod(Class familyClass) throws NoSuchMethodException {
        Class[] parameterTypes = new Class[4];
        parameterTypes[0] = Array.newInstance(familyClass, 1).getClass();
        parameterTypes[1] = String.class;
        // Both trailing parameters are int, matching the two -1 arguments passed in
        // createTypeface.
        parameterTypes[3] = parameterTypes[2] = int.class;
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", parameterTypes);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
