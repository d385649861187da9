package unnamed;

/** State of a viewport: the value (a layout result) its samples are written through. */
public final class ViewportState {
    public Object value;
}
