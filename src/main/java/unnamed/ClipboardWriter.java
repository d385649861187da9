package unnamed;

/** Writes the clipboard; a null entry clears it. */
public interface ClipboardWriter {
    void setClip(ClipEntry entry);
}
