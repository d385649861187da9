package unnamed;

/** A window-insets animation as the app's views see it; impl holds its values and progress. */
public final class InsetsAnimation {
    public final InsetsAnimationBase impl;

    public InsetsAnimation(InsetsAnimationBase impl) {
        this.impl = impl;
    }
}
