package unnamed;

import java.util.function.BooleanSupplier;

/** Wait condition on an iAP2 link. Kind 1: the link is writable, closed or failed. */
public final class LinkWaiter implements BooleanSupplier {
    public final IapLink link;
    public final int kind;

    public LinkWaiter(IapLink link, int kind) {
        this.link = link;
        this.kind = kind;
    }

    @Override
    public final boolean getAsBoolean() {
        IapLink link = this.link;
        switch (kind) {
            case 1:
                return link.writable || link.closed || link.failure != null;
            default:
                return link.closed || link.failure != null;
        }
    }
}
