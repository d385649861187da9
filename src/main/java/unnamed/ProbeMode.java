package unnamed;

/** How a vehicle probe reaches the car. */
public enum ProbeMode {
    AUTO,
    SHELL,
    SERVICE,
    REFLECTION
}
