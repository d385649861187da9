package unnamed;

/**
 * What a border node keeps between draws: the offscreen image a, its canvas b, the draw scope c
 * that draws into it, and the path d it reuses.
 */
public final class qp {
    public qb a;
    public x8 b;
    public xx c;
    public pc d;
}
