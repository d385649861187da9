package unnamed;

/**
 * What probing one I2C address read, described for the log.
 */
public interface ProbeReading {
    String describe();
}
