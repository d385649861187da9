package unnamed;

/** A node that measures and places its content, and answers intrinsic size questions. */
public interface MeasuringModifier {
    SceneSettings measure(LayoutContext scope, FrameSource measurable, long constraints);

    int minIntrinsicWidth(SessionHolder scope, FrameSource measurable, int height);

    int maxIntrinsicWidth(SessionHolder scope, FrameSource measurable, int height);

    int minIntrinsicHeight(SessionHolder scope, FrameSource measurable, int width);

    int maxIntrinsicHeight(SessionHolder scope, FrameSource measurable, int width);

    default boolean isLayoutDependent() {
        return false;
    }
}
