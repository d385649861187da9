package unnamed;

// The video link to the car and its allow gate.
public final class CarPlayLink {
    public final VideoGateState videoGate = new VideoGateState();
}
