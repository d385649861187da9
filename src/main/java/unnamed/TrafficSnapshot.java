/*
 * Mutable holder of start and finish flags with first and last timestamps.
 */
package unnamed;

public final class TrafficSnapshot {
    public boolean finished;
    public long firstTime;
    public long lastTime;
    public boolean started;
}
