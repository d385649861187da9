package unnamed;

/** Composable content rendered with a composer and its changed flags. */
public interface ContentBlock {
    void render(BitWriter writer, int changed);
}
