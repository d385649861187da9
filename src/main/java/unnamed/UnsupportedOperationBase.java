/*
 * All four intrinsic size queries share one failure path and are final, so subclasses cannot
 * override them and provide whatever else LayoutMeasurePolicy requires.
 */
package unnamed;

import java.util.List;

/** Measure policy whose intrinsic measurements are not supported and fail with the given message. */
public abstract class UnsupportedOperationBase implements LayoutMeasurePolicy {
    public final String message;

    public UnsupportedOperationBase(String str) {
        this.message = str;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, List list, int i) {
        // Calling toString on message means a null message throws a NullPointerException here
        // instead of the IllegalStateException.
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, List list, int i) {
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, List list, int i) {
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, List list, int i) {
        throw new IllegalStateException(message.toString());
    }
}
