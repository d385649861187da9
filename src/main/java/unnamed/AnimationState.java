/*
 * Mutable record of one running animation. Its current value and running flag live in observable
 * MutableState objects, while the start and last frame times are plain longs that callers update
 * directly.
 */
package unnamed;

public final class AnimationState {
   public final ContentProvider2 scope;
   public final ValueProvider3 action;
   public final long timeout;
   public Node state;
   public long startTime;
   public final MutableState currentValue;
   public final Object key;
   public final MutableState isRunning;
   public long lastTime;

   public AnimationState(Object initialValue, ContentProvider2 scope, Node state, long startTime, Object key, long timeout, ValueProvider3 action) {
      this.scope = scope;
      this.key = key;
      this.timeout = timeout;
      this.action = action;
      // Both observable states are created here: the value from initialValue, and isRunning
      // already set to TRUE.
      this.currentValue = StateFactory.create(initialValue);
      this.state = AudioRouteState.wrap(state);
      this.startTime = startTime;
      // Long.MIN_VALUE lies below any real timestamp until a caller records one.
      this.lastTime = Long.MIN_VALUE;
      this.isRunning = StateFactory.create(Boolean.TRUE);
   }
}
