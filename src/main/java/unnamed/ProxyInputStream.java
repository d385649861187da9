package unnamed;

import java.io.InputStream;

public abstract class ProxyInputStream extends InputStream {
   public final InputStream wrapped;
   public final int limit;

   public ProxyInputStream(InputStream wrapped, int limit) {
      this.wrapped = wrapped;
      this.limit = limit;
   }

   /**
    * Only a wrapped LookaheadInputStream is affected: it goes back to ending at a pair of zero
    * bytes, and checks its held pair at once.
    */
   public final void release() {
      if (this.wrapped instanceof LookaheadInputStream) {
         ((LookaheadInputStream)this.wrapped).checkPending = true;
         ((LookaheadInputStream)this.wrapped).skipZeroHeader();
      }

   }
}
