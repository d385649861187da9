/*
 * Binds a fixed argument to a Notifier, so each accept call forwards that argument plus both
 * received values to publish.
 */
package unnamed;

public final class BoundConsumer implements Consumer2 {
  public final Notifier target;
  public final Object argument;

  public BoundConsumer(final Notifier target, final Object argument) {
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void accept(final SourceBase arg1, final Timeline2 arg2) {
    this.target.publish(this.argument, arg1, arg2);
  }
}
