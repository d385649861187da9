package unnamed;

/** An open text context menu; its items close it once they have done their work. */
public interface MenuSource {
    void close();
}
