/*
 * Loads a parsed object from a stream source. flush opens the source through a SourceInputStream,
 * passes the source's URI and that stream to the parser, and stores the result in a volatile field
 * so other threads can read it. A CountingSource wraps the source, and its byte count is reset at
 * the start of each flush.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class UriLoadTask implements StreamSink {
   public final long taskId;
   public final CountingSource progressSource;
   public final int loadPriority;
   public final StreamSpec sourceFactory;
   public final StreamParser uriLoader;
   public volatile Object result;

   public UriLoadTask(StreamSource source, StreamSpec spec, int priority, StreamParser parser) {
      this.progressSource = new CountingSource(source);
      this.sourceFactory = spec;
      this.loadPriority = priority;
      this.uriLoader = parser;
      // Each task takes the next value of a shared counter as its id.
      this.taskId = StampedId.stampCounter.getAndIncrement();
   }

   public UriLoadTask(Triple args) {
      this.progressSource = new CountingSource((StreamSource)args.first);
      this.sourceFactory = (StreamSpec)args.second;
      // This constructor always uses priority 4.
      this.loadPriority = 4;
      this.uriLoader = (StreamParser)args.third;
      this.taskId = StampedId.stampCounter.getAndIncrement();
   }

   @Override
   public final void flush() throws IOException {
      this.progressSource.bytesRead = 0L;
      SourceInputStream reader = new SourceInputStream(this.progressSource, this.sourceFactory);

      try {
         reader.source.open(reader.spec);
         reader.opened = true;
         // The URI is read only after the source is opened, and a null URI throws before parsing
         // starts.
         Uri uri = this.progressSource.upstream.getUri();
         uri.getClass();
         this.result = this.uriLoader.parse(uri, reader);
      } finally {
         String label = Bundler.LABEL;

         // A close error is swallowed, so it does not replace an exception thrown while opening or
         // parsing.
         try {
            reader.close();
         } catch (IOException ignored) {
         }
      }
   }

   @Override
   public final void release() {
   }
}
