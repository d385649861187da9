package unnamed;

/** Holds the canvas a graphics layer records through; its platform canvas is swapped per recording. */
public final class yx {
    public final x8 a = new x8();
}
