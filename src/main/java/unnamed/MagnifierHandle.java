package unnamed;

/** A shown or hidden text magnifier. Offsets are packed floats (x high, y low). */
public interface MagnifierHandle {
    void show(float zoom, long sourceCenter, long magnifierCenter);

    void dismiss();

    void update();
}
