/*
 * Immutable value stating whether canvas drawing is supported, with a reason and a details string,
 * compared field by field.
 */
package unnamed;

public final class CanvasSupport {
    public final boolean supported;
    public final String reason;
    public final String details;

    public CanvasSupport(String reason, String details, boolean supported) {
        this.supported = supported;
        this.reason = reason;
        this.details = details;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CanvasSupport)) {
            return false;
        }
        CanvasSupport canvasSupport = (CanvasSupport) obj;
        return this.supported == canvasSupport.supported && this.reason.equals(canvasSupport.reason) && this.details.equals(canvasSupport.details);
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields that equals compares, so equal instances hash alike.
        // Supported is mixed with reason first, and the hash of details is added last.
        return this.details.hashCode() + HashUtil.hashStep(Boolean.hashCode(this.supported) * 31, 31, this.reason);
    }

    @Override
    public final String toString() {
        // Yields CanvasSupport(supported=..., reason=..., details=...), with the helper appending
        // details and the closing parenthesis.
        StringBuilder sb = new StringBuilder("CanvasSupport(supported=");
        sb.append(this.supported);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", details=");
        return HashUtil.buildString(sb, this.details, ")");
    }
}
