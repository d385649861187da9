package unnamed;

/**
 * A focus move direction: 1 next, 2 previous, 3 left, 4 right, 5 up, 6 down.
 */
public final class FocusSearch {
    public final int value;

    public FocusSearch(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FocusSearch && ((FocusSearch) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        switch (this.value) {
            case 1:
                return "Next";
            case 2:
                return "Previous";
            case 3:
                return "Left";
            case 4:
                return "Right";
            case 5:
                return "Up";
            case 6:
                return "Down";
            default:
                return "Invalid FocusDirection";
        }
    }
}
