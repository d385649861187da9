package unnamed;

import java.io.InputStream;

/** The wireless tunnel's byte stream that carries the phone's iAP2 control messages. */
public final class Tunnel {
    public final InputStream input;

    public Tunnel(InputStream input) {
        this.input = input;
    }
}
