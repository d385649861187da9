package unnamed;

/** A decoder's work loop: each call decodes one input; false ends the decoder thread. */
public interface DecodeLoop {
    boolean decodeNext() throws InterruptedException;
}
