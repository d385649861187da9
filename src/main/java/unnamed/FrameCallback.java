/*
 * Receives a frame's microsecond timestamp and duration, a clock and the media format.
 */
package unnamed;

import android.media.MediaFormat;

public interface FrameCallback {

  void onFrame(
    long presentationTimeUs,
    long durationUs,
    Clock2 clock,
    MediaFormat format
  );
}
