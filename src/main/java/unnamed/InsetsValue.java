/*
 * Immutable integer insets that convert to and from platform Insets. The factories fromPlatform,
 * of and fromInsets return the shared ZERO instance when all four sides are zero, so zero insets
 * share one object, while equals still compares by value.
 */
package unnamed;

import android.graphics.Insets;

public final class InsetsValue {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;
    public static final InsetsValue ZERO = new InsetsValue(0, 0, 0, 0);
    public InsetsValue(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }


    public static InsetsValue fromPlatform(Insets insets) {
        if (insets.left == 0 && insets.top == 0 && insets.right == 0 && insets.bottom == 0) {
            return ZERO;
        }
        return new InsetsValue(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toPlatformInsets() {
        int right = this.right;
        int bottom = this.bottom;
        // Builds the platform object through InsetsFactory, with the sides in left, top, right,
        // bottom order.
        return InsetsFactory.create(this.left, this.top, right, bottom);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        InsetsValue insetsValue = (InsetsValue) obj;
        if (this.bottom != insetsValue.bottom || this.left != insetsValue.left || this.right != insetsValue.right || this.top != insetsValue.top) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the sides in left, top, right, bottom order with multiplier 31; for (1, 2, 3, 4)
        // this gives ((1·31+2)·31+3)·31+4 = 31810.
        return ((((this.left * 31) + this.top) * 31) + this.right) * 31 + this.bottom;
    }

    public String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
    }

    public static InsetsValue max(InsetsValue first, InsetsValue second) {
        // Takes the larger value of each side independently, so (5,0,2,0) and (1,3,2,0) give
        // (5,3,2,0); an all-zero result collapses to ZERO through of.
        return of(Math.max(first.left, second.left), Math.max(first.top, second.top), Math.max(first.right, second.right), Math.max(first.bottom, second.bottom));
    }

    public static InsetsValue of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return ZERO;
        }
        return new InsetsValue(left, top, right, bottom);
    }

    public static InsetsValue fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }
}
