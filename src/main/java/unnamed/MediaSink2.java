/*
 * Contract for a component that is fed segment timing through feed and queried by index for
 * acceptance, availability, status and Clock2 tracks, with lifecycle calls for enable, volume,
 * reset, flush and release.
 */
package unnamed;

import java.util.List;

public interface MediaSink2 {
    default void onEnable() {
    }

    default void onDisable() {
    }

    public boolean canAccept(int index, long time);

    public boolean checkAvailable(int index, long time);

    public void feed(long start, long current, long end, List queue, MediaSegment[] segments);

    public void flush();

    /**
     * The default reports the timeout as unhandled by returning false.
     */
    default public boolean handleTimeout(long l, TrackedItem trackedItem, List list) {
        return false;
    }

    public int read(long time, List queue);

    public int length();

    public int getCurrentTrack();

    public int getFormat();

    public int getFrameCount();

    public TrackGroup getGroup();

    public Clock2 getTrack(int index);

    public Clock2 getActiveTrack();

    public int getIndex(int index);

    public int getStatus(int index);

    public Object getTag();

    public void reset();

    public void setEnabled(boolean enabled);

    public void release();

    public void setVolume(float volume);
}
