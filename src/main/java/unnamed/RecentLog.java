/*
 * Keeps the most recent log lines in one shared LogQueue. Each line is stamped with the call time
 * in HH:mm:ss.SSS form. Waiting threads are woken after each append.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class RecentLog {
   public static final LogQueue queue = new LogQueue(new IndexedTask(14));

   public static void recordLog(TraceSink level, String message) {
       long now = System.currentTimeMillis();
       // A null level, or a message that sanitizes to null, is dropped with no entry added.
       if(level != null) {
           String sanitized = LogSanitizer.sanitize(message);
           if(sanitized != null) {
               String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date(now));
               try {
                   LogQueue target = RecentLog.queue;
                   TargetLine line = new TargetLine(level, time + "  " + sanitized);
                   synchronized (target.lock) {
                       // Once the queue is closed, new lines are dropped.
                       if (!target.closed) {
                           // keep only the most recent 64 lines
                           if (target.entries.size() == 64) {
                               // When the queue holds 64 lines, the oldest is removed first, so
                               // the size stays at 64.
                               target.entries.removeFirst();
                           }
                           target.entries.addLast(line);
                           target.lock.notifyAll();
                       }
                   }
               } catch (Throwable ignored) {
               }
           }
       }

   }
}
