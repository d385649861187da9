/*
 * Seek map for a stream split into equal-size blocks, each holding a fixed number of frames, so
 * byte positions and times follow from the block index alone. The constructor counts the whole
 * blocks between the offsets and gets the duration through blockToTimeUs. getSeekPoints uses the
 * same helper for the times of the points it returns.
 */
package unnamed;

import java.math.RoundingMode;

public final class ConstantBitrateSeekMap implements ConstraintsHolder {
    public final StreamHeader header;
    public final long dataStart;
    public final int framesPerPacket;
    public final long blockCount;
    public final long durationUs;

    public ConstantBitrateSeekMap(StreamHeader header, int framesPerPacket, long startOffset, long endOffset) {
        this.header = header;
        this.framesPerPacket = framesPerPacket;
        this.dataStart = startOffset;
        // Integer division drops any trailing partial block.
        this.blockCount = (endOffset - startOffset) / header.blockSize;
        this.durationUs = blockToTimeUs(this.blockCount);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final RangePair getSeekPoints(long timeUs) {
        StreamHeader header = this.header;
        long framesWrapper = header.frameRate * timeUs;
        // Block index for the requested time: with frame rate 8000, 160 frames per block and
        // timeUs 1,000,000, this is 8000 × 10^6 / (160 × 10^6) = 50.
        long frames = framesWrapper / (this.framesPerPacket * 1000000L);
        long maxBlock = this.blockCount - 1;
        long targetBlock = Bundler.clamp(frames, 0L, maxBlock);
        long blockSize = header.blockSize;
        long seekPos = this.dataStart + (blockSize * targetBlock);
        long startTime = blockToTimeUs(targetBlock);
        SeekPoint start = new SeekPoint(startTime, seekPos);
        // A second, later point is returned only when the chosen block starts before the target
        // and is not the last block, so the pair brackets the requested time.
        return (startTime >= timeUs || targetBlock == maxBlock) ? new RangePair(start, start) : new RangePair(start, new SeekPoint(blockToTimeUs(targetBlock + 1), this.dataStart + (blockSize * (targetBlock + 1))));
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    public final long blockToTimeUs(long block) {
        long frames = block * this.framesPerPacket;
        long frameRate = this.header.frameRate;
        String label = Bundler.label;
        return Bundler.scale(frames, 1000000L, frameRate, RoundingMode.DOWN);
    }
}
