package unnamed;

/** A media period's duration as it becomes known, in microseconds (-9223372036854775807 while unknown). */
public final class DurationSource {
    public long totalDuration = -9223372036854775807L;
}
