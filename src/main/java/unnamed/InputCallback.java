package unnamed;

/** Receives what a keyboard session reports: a list of edit commands, or an IME action. */
public interface InputCallback {
    void invoke(Object value);
}
