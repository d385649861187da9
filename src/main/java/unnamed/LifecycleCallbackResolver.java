/*
 * Decides how a lifecycle observer class delivers callbacks and caches the result per class in
 * infoCache. It returns 2 when a list of generated adapter constructors can be cached in
 * callbacksCache, 1 otherwise, and 0 when an adapter class lacks the expected constructor. A class
 * first tries its own generated adapter, then its annotated methods through ClassInfoCache, then
 * adapter lists merged from observer superclasses and interfaces by recursing into
 * resolveCallbackType. instantiate builds an adapter from one of those cached constructors.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public abstract class LifecycleCallbackResolver {

    public static final HashMap infoCache = new HashMap();
    public static final HashMap callbacksCache = new HashMap();

    /**
     * Any reflection failure, including an exception thrown inside the adapter constructor, is
     * rethrown as a RuntimeException wrapping the original.
     */
    public static Object instantiate(Constructor generatedConstructor, LifecycleObserver observer) {
        try {
            return generatedConstructor.newInstance(observer);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public static int resolveCallbackType(Class klass) {
        ArrayList arrayList;
        HashMap types = infoCache;
        // Cached results return at once, so each class is resolved once; the 0 result is never
        // cached and is recomputed on every call.
        Integer num = (Integer) types.get(klass);
        if (num != null) {
            return num.intValue();
        }
        String canonicalName = klass.getCanonicalName();
        int i = 1;
        // Classes without a canonical name, such as anonymous or local classes, get 1 directly.
        if (canonicalName == null) {
            types.put(klass, 1);
            return 1;
        }
        boolean hasLifecycleMethods = false;
        Constructor declaredConstructor = null;
        try {
            Package pkg = klass.getPackage();
            String className = klass.getCanonicalName();
            String name = pkg != null ? pkg.getName() : "";
            name.getClass();
            // The package prefix and its dot are stripped and nested dots become underscores:
            // a.b.Outer.Inner becomes a.b.Outer_Inner_LifecycleAdapter.
            if (name.length() != 0) {
                className.getClass();
                className = className.substring(name.length() + 1);
            }
            className.getClass();
            String replace = TextUtilsKt.replace(className, ".", "_");
            String concat = replace.concat("_LifecycleAdapter");
            if (name.length() != 0) {
                concat = name + '.' + concat;
            }
            Class<?> cls = Class.forName(concat);
            // The adapter must declare a constructor taking exactly the observer class;
            // setAccessible lets a non-public one be called later by instantiate.
            declaredConstructor = cls.getDeclaredConstructor(klass);
            if (!declaredConstructor.isAccessible()) {
                declaredConstructor.setAccessible(true);
            }
        } catch (ClassNotFoundException e) {
            declaredConstructor = null;
        } catch (NoSuchMethodException e) {
            // An adapter found without the matching constructor is reported and 0 is returned
            // without caching.
            ErrorReporter.report(e);
            return 0;
        }
        HashMap callbacks = callbacksCache;
        if (declaredConstructor != null) {
            // A one-element list gives the same shape as the lists merged from ancestors below.
            callbacks.put(klass, ListUtils.listOf(declaredConstructor));
            types.put(klass, 2);
            return 2;
        }
        ClassInfoCache classInfoCache = ClassInfoCache.INSTANCE;
        HashMap annotationCache = classInfoCache.hasAnnotationCache;
        Boolean bool = (Boolean) annotationCache.get(klass);
        // A class with no annotated method is cached as FALSE here; the first annotated one hands
        // all declared methods to storeMethods and stops the scan.
        if (bool == null) {
            Method[] methodArr;
            try {
                methodArr = klass.getDeclaredMethods();
            } catch (NoClassDefFoundError e) {
                throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
            }
            int length = methodArr.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    annotationCache.put(klass, Boolean.FALSE);
                    break;
                }
                if (((OnLifecycleEvent) methodArr[index].getAnnotation(OnLifecycleEvent.class)) != null) {
                    classInfoCache.storeMethods(klass, methodArr);
                    hasLifecycleMethods = true;
                    break;
                }
                index++;
            }
        } else {
            hasLifecycleMethods = bool.booleanValue();
        }
        // Only classes without annotated methods of their own inherit adapter lists; a class with
        // them keeps i at 1.
        if (!hasLifecycleMethods) {
            Class superclass = klass.getSuperclass();
            if (superclass == null || !LifecycleObserver.class.isAssignableFrom(superclass)) {
                arrayList = null;
            } else {
                superclass.getClass();
                // If the superclass resolves to 1, so does this class, since one ancestor without
                // adapters rules out an adapter list.
                if (resolveCallbackType(superclass) == 1) {
                    types.put(klass, 1);
                    return 1;
                }
                // The recursive call has stored the superclass list in callbacksCache; it is
                // copied so adding interface lists doesn't change the superclass entry.
                Object superCallbacks = callbacks.get(superclass);
                superCallbacks.getClass();
                arrayList = new ArrayList((Collection) superCallbacks);
            }
            // Interface lists are appended after the superclass list, in getInterfaces order, and
            // any observer interface resolving to 1 makes the class 1.
            ArrayIterator iterator = ArrayIteratorFactory.iteratorOf(klass.getInterfaces());
            while (iterator.hasNext()) {
                Class iface = (Class) iterator.next();
                if (iface != null && LifecycleObserver.class.isAssignableFrom(iface)) {
                    iface.getClass();
                    if (resolveCallbackType(iface) == 1) {
                        types.put(klass, 1);
                        return 1;
                    }
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    Object interfaceCallbacks = callbacks.get(iface);
                    interfaceCallbacks.getClass();
                    arrayList.addAll((Collection) interfaceCallbacks);
                }
            }
            // With no observer superclass or interface, arrayList stays null and the class gets 1.
            if (arrayList != null) {
                callbacks.put(klass, arrayList);
                i = 2;
            }
        }
        types.put(klass, i);
        return i;
    }
}
