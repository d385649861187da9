package unnamed;

// How the selection's start and end handles lie: in order, crossed, or on one offset.
public enum CrossState {
    NOT_CROSSED,
    CROSSED,
    COLLAPSED
}
