package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Per observer class: whether it has @OnLifecycleEvent methods (hasAnnotationCache), and those
 * methods with their events (handlers).
 */
public final class ClassInfoCache {
    public static final ClassInfoCache INSTANCE = new ClassInfoCache();
    public final HashMap hasAnnotationCache = new HashMap();
    public final HashMap<Class, HashMap<Method, LifecycleEvent>> handlers = new HashMap<>();

    /** Records the annotated methods among methods; the class then counts as having some. */
    public final void storeMethods(Class klass, Method[] methods) {
        HashMap<Method, LifecycleEvent> found = new HashMap<>();
        for (Method method : methods) {
            OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
            if (annotation != null) {
                method.setAccessible(true);
                found.put(method, annotation.value());
            }
        }
        this.handlers.put(klass, found);
        this.hasAnnotationCache.put(klass, Boolean.TRUE);
    }
}
