package unnamed;

/** The party that asks a video sink to render into a surface. */
public interface VideoSinkOwner {
}
