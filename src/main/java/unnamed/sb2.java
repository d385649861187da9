package unnamed;

/** A media source entry of a playlist: a() is its uid, b() its current timeline. */
public interface sb2 {
    Object a();

    Timeline2 b();
}
