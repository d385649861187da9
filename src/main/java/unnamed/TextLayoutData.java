package unnamed;

/**
 * The text layout a StateBundle may hold. No code reads or writes that field, so the class has no
 * members of its own.
 */
public final class TextLayoutData {
}
