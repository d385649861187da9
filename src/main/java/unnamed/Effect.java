/*
 * Abstract effect that is applied with an alpha, a long size and a PaintHolder.
 */
package unnamed;

public abstract class Effect {
    public abstract void apply(float alpha, long size, PaintHolder paint);
}
