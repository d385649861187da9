package unnamed;

/**
 * The display layout of a live CarPlay session, as its connection holds it: the view-area switch
 * reads the areas from it.
 */
public final class CarPlayPaneState {
    public final CarPlaySessionDisplay layout;

    public CarPlayPaneState(CarPlaySessionDisplay layout) {
        this.layout = layout;
    }
}
