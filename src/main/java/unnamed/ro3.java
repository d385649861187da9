package unnamed;

/** A subtitle decoder: d(positionUs) tells it the playback position. */
public interface ro3 {
    void d(long positionUs);
}
