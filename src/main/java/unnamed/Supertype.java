package unnamed;

import java.io.IOException;

/** An ASN.1 object as read from a stream: a parser or a loaded object; encode loads it whole. */
public interface Supertype {
    EncodedObject encode() throws IOException;
}
