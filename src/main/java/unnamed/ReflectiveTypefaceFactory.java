package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Method;

/**
 * Builds typefaces through hidden platform API found by reflection: familyType is the platform
 * font family class, createMethod the factory method; both stay null when not available.
 */
public abstract class ReflectiveTypefaceFactory {
    public final Class familyType;
    public final Method createMethod;

    public ReflectiveTypefaceFactory() {
        Class type;
        Method method;
        try {
            type = Class.forName("android.graphics.FontFamily");
            method = findCreateMethod(type);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            type = null;
            method = null;
        }
        this.familyType = type;
        this.createMethod = method;
    }

    public abstract Typeface createTypeface(Object family);

    public abstract Method findCreateMethod(Class familyClass) throws NoSuchMethodException;
}
