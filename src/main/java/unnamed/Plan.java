/*
 * An immutable rectangle given as left, top, width and height in ints. equals compares all four
 * fields, hashCode combines them in order, and toString prints them by name.
 */
package unnamed;

public final class Plan
{
    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public Plan(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Plan)) {
            return false;
        }
        Plan plan = (Plan) o;
        if (left != plan.left) {
            return false;
        }
        if (top != plan.top) {
            return false;
        }
        if (width != plan.width) {
            return false;
        }
        return height == plan.height;
    }

    @Override
    public final int hashCode() {
        // The hash starts as left times 31, top and width are folded in by hashStep, and height is
        // added last without a multiply.
        int result = Integer.hashCode(left) * 31;
        int withTop = DataClasses.hashStep(top, result, 31);
        int withWidth = DataClasses.hashStep(width, withTop, 31);
        return Integer.hashCode(height) + withWidth;
    }

    @Override
    public final String toString() {
        return DataClasses.describe("Plan(left=", left, ", top=", top, ", width=").append(width).append(", height=")
                .append(height).append(")").toString();
    }
}
