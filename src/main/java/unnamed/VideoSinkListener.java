package unnamed;

/** Is told about the frames a video sink renders. */
public interface VideoSinkListener {
}
