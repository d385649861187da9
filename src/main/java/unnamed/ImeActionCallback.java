package unnamed;

/** Receives the IME action (an ImeOptions imeAction code) the keyboard performed. */
public interface ImeActionCallback extends InputCallback {
}
