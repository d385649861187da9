package unnamed;

/**
 * A wheel key being learnt on the settings page: the button to bind, told through refused when the
 * pressed key already belongs to another button, or through learnt with the key that was bound.
 */
public final class KeyLearnRequest {
    public final ButtonSource value;
    public final WheelKeyCallback refused;
    public final KeyInfoCallback learnt;

    public KeyLearnRequest(ButtonSource value, WheelKeyCallback refused, KeyInfoCallback learnt) {
        this.value = value;
        this.refused = refused;
        this.learnt = learnt;
    }
}
