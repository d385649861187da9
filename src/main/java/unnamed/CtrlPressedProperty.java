/*
 * A property reference that reports whether Ctrl is held for the Android KeyEvent inside a
 * KeyEventHolder. getValue delegates to get, and resolveReflected returns the reference itself.
 */
package unnamed;

public final class CtrlPressedProperty extends PropertyRefBase implements Lookup {
    /** Read into an unused local only. */
    public static final int ID = 1;

    static {
        // Builds an instance at class load with no bound receiver, ProbeResult as owner, and the
        // property name and JVM signature; the instance is not kept in a field.
        new CtrlPressedProperty(ReceiverDefaults.NONE, ProbeResult.class, "isCtrlPressed", "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1);
    }

    @Override
    public final Object getValue(Object receiver) {
        return get(receiver);
    }

    @Override
    public final ReflectedCallable resolveReflected() {
        // getClass on factory throws NullPointerException if the factory is null, and the
        // reference itself is returned.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a KeyEventHolder causes a ClassCastException.
        return Boolean.valueOf(((KeyEventHolder) receiver).event.isCtrlPressed());
    }

    public CtrlPressedProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
