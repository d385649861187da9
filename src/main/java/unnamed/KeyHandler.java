package unnamed;

/** Told each recognised key gesture: 0 single click, 2 long press. */
public interface KeyHandler {
    void onKey(int keyCode, int gesture);
}
