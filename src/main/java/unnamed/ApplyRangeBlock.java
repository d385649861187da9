/*
 * A zero-argument callback that, when invoked, turns range mode off in the session's range config,
 * stores the start and end offsets captured at construction, and passes that config to the
 * connector's current listener.
 */
package unnamed;

public final class ApplyRangeBlock extends LambdaBase implements Action2 {

  public final RangeSession session;

  public final long startOffset;

  public final long endOffset;

  public final Connector connector;

  public ApplyRangeBlock(RangeSession session, long startOffset, long endOffset, Connector connector) {
    super(0);
    this.session = session;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
    this.connector = connector;
  }

  @Override
  public final Object invoke() {
    this.session.getRangeConfig().rangeMode = false;
    this.session.getRangeConfig().rangeStart = this.startOffset;
    this.session.getRangeConfig().rangeEnd = this.endOffset;
    RangeListener listener = this.connector.listenerHolder.current();
    // With no current listener the config is still updated; only the notification is skipped.
    if (listener != null) {
      listener.onRangeChanged(this.session.getRangeConfig());
    }
    return Unit.INSTANCE;
  }
}
