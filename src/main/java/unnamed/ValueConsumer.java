/*
 * Delivers a timeline notification to the PlayerListener passed to accept. Kind 0 reports the
 * holder's timeline and any other kind reports the stored media item; both pass the stored reason
 * along unchanged.
 */
package unnamed;

public final class ValueConsumer implements ValueProvider2 {
    public final int kind;
    public final Object target;
    public final int reason;

    public ValueConsumer(Object mediaItem, int reason, int kind) {
        this.kind = kind;
        this.target = mediaItem;
        this.reason = reason;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                LayoutManagerHost layoutManagerHost = (LayoutManagerHost)this.target;
                ((PlayerListener)obj).onTimelineChanged(layoutManagerHost.timeline, this.reason);
                return;
            }
            default: {
                MediaItem mediaItem = (MediaItem)this.target;
                int reason = this.reason;
                ((PlayerListener)obj).onTimelineItemChanged(mediaItem, reason);
                return;
            }
        }
    }
}
