package unnamed;

/** Told when the wheel key service has learnt the key a user was asked to press for a role. */
public interface PendingSession {
    void onKeyAssigned(ButtonSource key, DeviceKey binding);
}
