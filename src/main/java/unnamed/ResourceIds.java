/*
 * Holds a one-element array with a single resource id constant.
 */
package unnamed;

public abstract class ResourceIds {
    public static final int[] resourceIds_v32 = {2130903122};
}
