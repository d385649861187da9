package unnamed;

/** One stage of an audio filter bank. */
public final class FilterStage {
}
