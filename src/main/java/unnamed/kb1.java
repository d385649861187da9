package unnamed;

import java.util.NoSuchElementException;

public final class kb1 {
    private kb1() {
    }

    /** An iterator ran past its end. */
    public static void a() {
        throw new NoSuchElementException();
    }

    public static void n(String message) {
        throw new IllegalStateException(message);
    }
}
