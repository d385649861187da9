/*
 * Thin static wrappers over android.os.Trace that check whether tracing is on and mark async
 * sections. A begin and its end must use the same name and cookie to pair up.
 */
package unnamed;

import android.os.Trace;

/** Helper class for adding trace events. */
public abstract class TraceUtil {

  public static boolean isTracing() {
    return Trace.isEnabled();
  }

  public static void beginAsyncSection(int cookie, String name) {
    Trace.beginAsyncSection(name, cookie);
  }

  public static void endAsyncSection(int cookie, String name) {
    Trace.endAsyncSection(name, cookie);
  }

}
