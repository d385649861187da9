package unnamed;

import java.io.IOException;

/** Sends an mDNS message on the host's multicast socket. */
public interface FrameSender {
    void send(OutgoingFrame message) throws IOException;
}
