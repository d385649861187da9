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
    * Only a wrapped SourceStream is released; it is flagged released before its resources are
    * freed.
    */
   public final void release() {
      if (this.wrapped instanceof SourceStream) {
         ((SourceStream)this.wrapped).released = true;
         ((SourceStream)this.wrapped).releaseResources();
      }

   }
}
