/*
 * Wraps an input stream while holding the next two bytes back in first and second, so a pair of
 * zero bytes can be spotted before either is handed out. The constructor primes both bytes and
 * runs the zero check at once, so a source starting with two zeros is exhausted from the start.
 * Running out of source bytes before such a pair gives EOFException rather than -1.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class LookaheadInputStream extends ProxyInputStream {
   public boolean exhausted = false;
   public boolean checkPending = true;
   public int first;
   public int second;

   public LookaheadInputStream(InputStream stream, int mode) throws IOException {
      super(stream, mode);
      this.first = stream.read();
      int next = stream.read();
      this.second = next;
      if (next < 0) {
         throw new EOFException();
      } else {
         this.skipZeroHeader();
      }
   }

   // A pending pair of zero bytes ends the stream.
   public final boolean skipZeroHeader() {
      if (!this.exhausted && this.checkPending && this.first == 0 && this.second == 0) {
         this.exhausted = true;
         this.release();
      }
      return this.exhausted;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      // With the zero check off and room for at least three bytes, the two held bytes go first and
      // up to length - 2 fresh ones after them, then two more are read ahead, keeping byte order.
      // For example length 10 gives up to 8 new bytes plus the 2 held, returned as read + 2.
      if (!this.checkPending && length >= 3) {
         if (this.exhausted) {
            return -1;
         }
         final InputStream in = this.wrapped;
         int read = in.read(buffer, offset + 2, length - 2);
         if (read < 0) {
            throw new EOFException();
         }
         buffer[offset] = (byte) this.first;
         buffer[offset + 1] = (byte) this.second;
         this.first = in.read();
         int next = in.read();
         this.second = next;
         if (next < 0) {
            throw new EOFException();
         }
         read += 2;
         return read;
      }
      return super.read(buffer, offset, length);
   }

   @Override
   public final int read() throws IOException {
      if (this.skipZeroHeader()) {
         return -1;
      }
      // Trace for source bytes 5, 7, 0, 0: the constructor holds 5 and 7; reads return 5, then 7,
      // leaving 0 and 0 held, and the next read returns -1 without touching the source.
      final int next = this.wrapped.read();
      if (next < 0) {
         throw new EOFException();
      } else {
         int current = this.first;
         this.first = this.second;
         this.second = next;
         return current;
      }
   }
}
