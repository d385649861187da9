package unnamed;

/** How far a vehicle probe may go. */
public enum ProbeLevel {
    NONE,
    READ,
    WRITE,
    FULL
}
