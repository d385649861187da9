/*
 * Immutable description of a projection display session: panel size, rotation, bar visibility,
 * window size, an optional view-area picker and a nullable status bar flag. Instances are compared
 * by value, and withRotation copies one while changing only the rotation. equals, hashCode and
 * toString each walk the fields in the same declared order. A new field must be added to all three
 * so that equal objects keep hashing equally.
 */
package unnamed;

import java.util.List;

public final class CarPlaySessionDisplay {
    public final int height;
    public final boolean hideBottomBar;
    public final boolean hideTopBar;
    public final int rotation;
    /**
     * Nullable, so it can hold three states: true, false or unknown. equals and hashCode treat
     * null as a value of its own.
     */
    public final Boolean statusBarShown;
    /**
     * May be null; hashCode counts it as 0, and equals compares it through ObjectEquality.
     */
    public final SplitLayoutPicker viewAreas;
    public final int width;
    public final int windowHeight;
    public final int windowWidth;

    static {
        // Reading the field makes sure SplitLayoutPicker is initialized.
        List priorityOrder = SplitLayoutPicker.PRIORITY_ORDER;
    }

    public CarPlaySessionDisplay(int width, int height, int rotation, boolean hideTopBar, boolean hideBottomBar, int windowWidth, int windowHeight, SplitLayoutPicker viewAreas, Boolean statusBarShown) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.hideTopBar = hideTopBar;
        this.hideBottomBar = hideBottomBar;
        this.windowWidth = windowWidth;
        this.windowHeight = windowHeight;
        this.viewAreas = viewAreas;
        this.statusBarShown = statusBarShown;
    }

    /**
     * Copies every field from display except rotation, which takes the given value; display itself
     * is left unchanged.
     */
    public static CarPlaySessionDisplay withRotation(CarPlaySessionDisplay display, int rotation) {
        int width = display.width;
        int height = display.height;
        boolean hideTopBar = display.hideTopBar;
        boolean hideBottomBar = display.hideBottomBar;
        int windowWidth = display.windowWidth;
        int windowHeight = display.windowHeight;
        SplitLayoutPicker splitLayoutPicker = display.viewAreas;
        Boolean bool = display.statusBarShown;
        return new CarPlaySessionDisplay(width, height, rotation, hideTopBar, hideBottomBar, windowWidth, windowHeight, splitLayoutPicker, bool);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise every field must match: primitives by
        // value, and the two reference fields through ObjectEquality, so null on both sides counts
        // as equal.
        if (this != obj) {
            if (!(obj instanceof CarPlaySessionDisplay)) {
                return false;
            }
            CarPlaySessionDisplay carPlaySessionDisplay = (CarPlaySessionDisplay) obj;
            if (this.width != carPlaySessionDisplay.width) {
                return false;
            }
            if (this.height != carPlaySessionDisplay.height) {
                return false;
            }
            if (this.rotation != carPlaySessionDisplay.rotation) {
                return false;
            }
            if (this.hideTopBar != carPlaySessionDisplay.hideTopBar) {
                return false;
            }
            if (this.hideBottomBar != carPlaySessionDisplay.hideBottomBar) {
                return false;
            }
            if (this.windowWidth != carPlaySessionDisplay.windowWidth) {
                return false;
            }
            if (this.windowHeight != carPlaySessionDisplay.windowHeight) {
                return false;
            }
            if (!ObjectEquality.equal(this.viewAreas, carPlaySessionDisplay.viewAreas)) {
                return false;
            }
            if (!ObjectEquality.equal(this.statusBarShown, carPlaySessionDisplay.statusBarShown)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the running hash with multiplier 31, in the order equals checks
        // them. The two nullable fields add 0 when null, so equal objects always get the same
        // hash.
        int hashCode = Integer.hashCode(this.width) * 31;
        int heightHash = HashUtil.combine(this.height, hashCode, 31);
        int flagsHash = Logger.combineBoolean(Logger.combineBoolean(HashUtil.combine(this.rotation, heightHash, 31), 31, this.hideTopBar), 31, this.hideBottomBar);
        int windowWidthHash = HashUtil.combine(this.windowWidth, flagsHash, 31);
        int windowHeightHash = HashUtil.combine(this.windowHeight, windowWidthHash, 31);
        SplitLayoutPicker splitLayoutPicker = this.viewAreas;
        int result = (windowHeightHash + (splitLayoutPicker == null ? 0 : splitLayoutPicker.hashCode())) * 31;
        Boolean bool = this.statusBarShown;
        return result + (bool == null ? 0 : bool.hashCode());
    }

    @Override
    public final String toString() {
        // HashUtil.beginToString supplies the prefix with width and height; each remaining field
        // is then appended in order, and null reference fields print as null.
        StringBuilder sb = HashUtil.beginToString("CarPlaySessionDisplay(width=", this.width, ", height=", this.height, ", rotation=");
        sb.append(this.rotation);
        sb.append(", hideTopBar=");
        sb.append(this.hideTopBar);
        sb.append(", hideBottomBar=");
        sb.append(this.hideBottomBar);
        sb.append(", windowWidth=");
        sb.append(this.windowWidth);
        sb.append(", windowHeight=");
        sb.append(this.windowHeight);
        sb.append(", viewAreas=");
        sb.append(this.viewAreas);
        sb.append(", statusBarShown=");
        sb.append(this.statusBarShown);
        sb.append(")");
        return sb.toString();
    }
}
