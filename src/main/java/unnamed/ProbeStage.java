package unnamed;

/**
 * Steps of one probe of the control endpoint, in order.
 */
public enum ProbeStage {
    CONNECT, REQUEST, RESPONSE
}
