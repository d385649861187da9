package unnamed;

import java.util.ArrayList;

/**
 * ConnectService's proxy state: the messengers of the registered clients (901 adds the sender's
 * replyTo, 902 removes it), to which the service's replies go.
 */
public final class NetworkStateResolver {
    public ArrayList checkers;
}
