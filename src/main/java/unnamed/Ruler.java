package unnamed;

/**
 * One edge ruler of a RulerNode. A leaf's ruler has no source; a composite's ruler takes its
 * position from the children's rulers through source (a SumRuler or a MaxRuler). kind 1 marks a
 * start or top ruler, 0 an end or bottom one.
 */
public final class Ruler {
    public final int kind;
    public final Object source;

    public Ruler(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
