package unnamed;

/** An ID3v2 frame, known by its four-letter identifier. */
public abstract class zq1 {
    public final String id;

    public zq1(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
