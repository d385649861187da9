/*
 * Extends Node2 with a single mutable long field, timeMillis.
 */
package unnamed;

public final class TimestampedEvent extends Node2 {
    public long timeMillis;
}
