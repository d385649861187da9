package unnamed;

import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Two roles. Statically, the equality and join helpers the code calls under several names.
 * As an instance, the bundle of functions a device-setting change works through: read the
 * current value, compute the value to set from it, write a value (false when refused), and say
 * whether the original can still be restored; with the firmware the bundle was made for and the
 * override store it writes.
 */
public final class ComposableFunctions {
    public final String firmware;
    public final Object overrides;
    public final Supplier reader;
    public final Function computer;
    public final Predicate writer;
    public final Supplier restorable;

    public ComposableFunctions(String firmware, Object overrides, Supplier reader, Function computer, Predicate writer, Supplier restorable) {
        this.firmware = firmware;
        this.overrides = overrides;
        this.reader = reader;
        this.computer = computer;
        this.writer = writer;
        this.restorable = restorable;
    }

    public final Object currentValue() {
        return reader.get();
    }

    public final Object compute(Object current) {
        return computer.apply(current);
    }

    public final boolean setValue(Object value) {
        return writer.test(value);
    }

    /** Boolean.TRUE when the original value may be written back. */
    public final Object isRestorable() {
        return restorable.get();
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean matches(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean objectEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static String joinToString(Iterable elements, String separator, CharSequence prefix, CharSequence postfix,
            Object transform, int mask) {
        return CollectionUtils.joinToString(elements, separator, prefix, postfix, transform, mask);
    }
}
