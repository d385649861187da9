package unnamed;

/** A graphics layer, as the draw context (tw2.j) keeps the one being recorded. */
public final class ai1 {
}
