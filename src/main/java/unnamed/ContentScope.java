package unnamed;

/** The scope a composable's content is laid out in. */
public final class ContentScope {
}
