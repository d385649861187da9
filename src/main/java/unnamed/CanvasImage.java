package unnamed;

/** An image or region a canvas draws or clips with. */
public interface CanvasImage extends Decoder {
}
