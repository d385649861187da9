package unnamed;

/** Sets the look of a window's system bars. */
public abstract class SystemBarController {
    /** Dark status bar icons for a light background when light is true. */
    public abstract void setAppearanceLight(boolean light);

    /** Lets the content draw behind the system bars when value is true. */
    public abstract void setEdgeToEdge(boolean value);

    /** Dark icons on both the status and the navigation bar when light is true. */
    public abstract void setLightBars(boolean light);
}
