/*
 * Immutable rectangle with value equality, checked on construction for non-negative left and top
 * and positive width and height. copy rebuilds one, keeping the sides picked by a bit mask.
 * fitToActivity clamps it into a width-by-height area so the result still passes the check.
 */
package unnamed;

public final class SafeAreaRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public SafeAreaRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // An invalid rectangle never escapes because the constructor throws; for example, (10, 0,
        // 10, 5) fails since right must exceed left.
        if (left < 0 || top < 0 || right <= left || bottom <= top) {
            Logger3.illegalArgument("Safe area coordinates must describe a non-empty rectangle");
            throw null;
        }
    }

    public static SafeAreaRect copy(SafeAreaRect safeAreaRect, int l, int t, int r, int b, int f) {
        // Each set bit in f keeps the existing side (1 left, 2 top, 4 right, 8 bottom), and each
        // clear bit takes the passed value. For example, f = 5 keeps left and right and uses t and
        // b.
        int left = (f & 1) != 0 ? safeAreaRect.left : l;
        int top = (f & 2) != 0 ? safeAreaRect.top : t;
        int right = (f & 4) != 0 ? safeAreaRect.right : r;
        int bottom = (f & 8) != 0 ? safeAreaRect.bottom : b;
        safeAreaRect.getClass();
        return new SafeAreaRect(left, top, right, bottom);
    }

    public final SafeAreaRect fitToActivity(int width, int height) {
        // Non-positive sizes are rejected before clamping, since width - 1 would give an empty
        // range.
        if (width <= 0 || height <= 0) {
            Logger3.illegalArgument("Activity dimensions must be positive");
            return null;
        } else {
            int inLeft = MathUtils.clamp(left, 0, width - 1);
            int inTop = MathUtils.clamp(top, 0, height - 1);
            // Right and bottom are kept at least one past left and top, so the result passes the
            // constructor check. For example, (5, 5, 300, 40) in a 200 by 100 area becomes (5, 5,
            // 200, 40).
            int inRight = MathUtils.clamp(right, inLeft + 1, width);
            int inBottom = MathUtils.clamp(bottom, inTop + 1, height);
            return new SafeAreaRect(inLeft, inTop, inRight, inBottom);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SafeAreaRect)) return false;
        SafeAreaRect o = (SafeAreaRect) other;
        if (left != o.left) return false;
        if (top != o.top) return false;
        if (right != o.right) return false;
        return bottom == o.bottom;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(left) * 31;
        result = HashUtil.mixHash(top, result, 31);
        result = HashUtil.mixHash(right, result, 31);
        return Integer.hashCode(bottom) + result;
    }

    @Override
    public final String toString() {
        return HashUtil.startBuilder("SafeAreaRect(left=", left, ", top=", top, ", right=").append(right)
                .append(", bottom=").append(bottom).append(")").toString();
    }
}
