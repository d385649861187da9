package unnamed;

/** What currently needs the car's phone audio state. */
public enum PhoneAudioSource {
    VOIP_APP,
    /** A CarPlay call. */
    CARPLAY_CALL
}
