/*
 * Gives each thread its own lazily built value, with kind choosing what is made on that thread's
 * first get. Kind 0 searches for a usable cipher, kind 1 builds a frame source bound to the
 * thread's Looper, kind 2 a Random, and every other kind an empty ArrayList, so no two threads
 * share a value.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import javax.crypto.Cipher;

public final class PerThreadResource extends ThreadLocal {
   public final int kind;

   public PerThreadResource(int i) {
      this.kind = i;
   }

   @Override
   public final Object initialValue() {
      switch (this.kind) {
         case 0:
         {
            // First transformation the provider supports wins.
            Cipher cipher = null;
            // Transformations are tried in registry order; any throwable from getInstance is
            // wrapped in a Failure, treated as unsupported, and the loop moves to the next entry.
            Iterator iterator = CipherRegistry.transformations.iterator();
            while (iterator.hasNext())
            {
               String transformation = (String) iterator.next();
               Object instance;
               try
               {
                  instance = Cipher.getInstance(transformation);
               }
               catch (Throwable e)
               {
                  instance = new Failure(e);
               }
               if (instance instanceof Failure)
               {
                  instance = null;
               }
               if (instance != null)
               {
                  cipher = (Cipher) instance;
                  break;
               }
            }

            // If no transformation is supported, null is returned, and ThreadLocal stores that
            // null, so the search is not repeated on this thread.
            return cipher != null ? new CipherHolder(cipher) : null;
         }
         case 1:
         {
            Object companion = ChoreographerFrameSource.Companion;
            Choreographer choreographer = Choreographer.getInstance();
            Looper looper = Looper.myLooper();
            Object result = null;
            // Without a Looper the problem is reported and this thread's value stays null.
            if (looper != null)
            {
               Handler handler = AmbientSettingsSource.createAsyncHandler(looper);
               ChoreographerFrameSource source = new ChoreographerFrameSource(choreographer, handler);
               result = FrameFlows.combine(source, source.frameClock);
            }
            else
            {
               Diagnostics.report("no Looper on this thread");
            }
            return result;
         }
         case 2:
         {
            // Each thread gets its own Random, so no two threads draw from one shared generator.
            return new Random();
         }
         case 3:
         {
            return new ArrayList();
         }
         case 4:
         {
            return new ArrayList();
         }
         case 5:
         {
            return new ArrayList();
         }
         case 6:
         {
            return new ArrayList();
         }
         default:
         {
            return new ArrayList();
         }
      }
   }
}
