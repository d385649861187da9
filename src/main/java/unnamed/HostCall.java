package unnamed;

/**
 * A call made by the car host; its result goes back to the host.
 */
public interface HostCall {
    Object dispatch() throws Exception;
}
