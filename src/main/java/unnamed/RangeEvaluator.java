/*
 * Declares one evaluate method that takes a primitive float and two boxed Float values.
 */
package unnamed;

public interface RangeEvaluator {
    Object evaluate(float f, Float f2, Float f3);
}
