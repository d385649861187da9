package unnamed;

/** Something that can be decoded or drawn: the common type of images and paths handed to a canvas. */
public interface Decoder {
}
