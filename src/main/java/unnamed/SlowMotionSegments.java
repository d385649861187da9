/*
 * Wraps a list of speed segments, rejects at construction any list where a segment starts before
 * the previous one ends, and compares, hashes and prints by that list alone.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Holds a list of {@link SpeedSegment}s and checks that each segment starts no earlier than the
 * previous one ends.
 */
public final class SlowMotionSegments implements ValueObject {
  public final ArrayList segments;

  public SlowMotionSegments(ArrayList segments) {
    // The caller's list is kept as given, so later changes to it are never rechecked.
    this.segments = segments;
    boolean isInvalid = false;
    if (!segments.isEmpty()) {
      // Segments [0,100] then [100,200] pass because a start equal to the previous end is allowed,
      // while [0,100] then [50,150] fail.
      long lastSegmentEnd = ((SpeedSegment) segments.get(0)).endTimeMs;
      for (int i = 1; i < segments.size(); i++) {
        SpeedSegment segment = (SpeedSegment) segments.get(i);
        if (segment.startTimeMs < lastSegmentEnd) {
          isInvalid = true;
          break;
        } else {
          lastSegmentEnd = segment.endTimeMs;
        }
      }
    }
    // An empty or single-segment list always passes this check.
    Checks.checkArgument(!isInvalid);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requiring the exact class means no subclass or other ValueObject is ever equal.
    if (o == null || o.getClass() != SlowMotionSegments.class) {
      return false;
    }
    SlowMotionSegments that = (SlowMotionSegments) o;
    return segments.equals(that.segments);
  }

  @Override
  public final int hashCode() {
    return segments.hashCode();
  }

  @Override
  public final String toString() {
    return "SlowMotion: "
        + "segments="
        + segments;
  }
}
