/*
 * A seek map over a VBR source is always seekable and turns a time in microseconds into a byte
 * position. It does so by linear interpolation across the data region, clamped to stay inside it.
 * The duration comes from the frame count and the sample rate.
 */
package unnamed;

import java.math.BigInteger;

public final class VbrSeekMap implements ConstraintsHolder {

  public final VbrSource source;

  public VbrSeekMap(final VbrSource vbrSource) {
    source = vbrSource;
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }

  @Override
  public final RangePair getSeekPoints(final long time) {
    final VbrSource source = this.source;
    // Converts microseconds to frames, for example 44100 Hz at 2,000,000 µs gives 88200.
    final long time1 = source.format.sampleRate * time / 1000000L;
    final long dataStart = source.dataStart;
    // BigInteger keeps frames times data length from overflowing a long. For example, with 441000
    // frames, dataStart 1000 and dataEnd 1,001,000: 88200 * 1,000,000 / 441000 = 200000, plus
    // 1000, minus 30000 gives 171000, which is inside the clamp range 1000 to 1,000,999.
    final BigInteger bigTime = BigInteger.valueOf(time1);
    final long dataEnd = source.dataEnd;
    // Interpolates the position linearly and steps back a fixed margin
    final long position = MathUtil.constrainValue(bigTime
            .multiply(BigInteger.valueOf(dataEnd - dataStart))
            .divide(BigInteger.valueOf(source.frameCount)).longValue() + dataStart - 30000L,
        source.dataStart, dataEnd - 1L);
    // The same point is used for both ends of the pair, so no second candidate is offered.
    final SeekPoint seekPoint = new SeekPoint(time, position);
    return new RangePair(seekPoint, seekPoint);
  }

  @Override
  public final long getDurationUs() {
    final VbrSource source = this.source;
    // With 441000 frames at 44100 Hz this gives 10,000,000 µs.
    return source.frameCount * 1000000L / source.format.sampleRate;
  }
}
