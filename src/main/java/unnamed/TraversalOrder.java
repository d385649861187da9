/*
 * Two traversal orders, TOP_DOWN and BOTTOM_UP.
 */
package unnamed;

public enum TraversalOrder {
    TOP_DOWN, BOTTOM_UP

}
