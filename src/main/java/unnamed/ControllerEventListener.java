package unnamed;

/** Told of a change of the player view's controller; the int is the new value (PlayerViewListener). */
public interface ControllerEventListener {
    void onVolumeChanged(int volume);
}
