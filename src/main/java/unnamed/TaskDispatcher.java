/*
 * Holds one function whose behaviour is fixed by the kind given at construction. Each case casts
 * its input to the type that case expects, so a wrong type throws ClassCastException, and returns
 * a value or Unit.INSTANCE. The cases parse display dumps, format stack frames and bytes, schedule
 * and log ambient work, test decoder and event state, detect leanback, sleep, and split key=value
 * text. Any throwable, checked or not, leaves a unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TaskDispatcher implements OneArgFunction {

  /**
   * Selects the switch case in a; any value outside 0 to 28 falls to the default, which trims a
   * string as case 26 does.
   */
  public final int kind;

  public TaskDispatcher(int kind) {
    this.kind = kind;
  }

  @Override
  public Object a(Object input) {
    try {
      switch (kind) {
        // Returns the display id only when the dump names the fission_bg_xdjaVirtualSurface
        // display, reports real 1920 x 720 as whole words and is owned by
        // com.xdja.containerservice uid 1000; any failed check gives null.
        case 0: {
          String dump = (String) input;
          Pattern displayIdPattern;
          Matcher matcher;
          MatchResult match;
          String group;
          Number number;
          // The getClass calls in this method only force a NullPointerException on a null input.
          dump.getClass();
          if (StringSearch.contains(dump, "mBaseDisplayInfo=DisplayInfo{\"fission_bg_xdjaVirtualSurface, displayId ", false)) {
            displayIdPattern = Pattern.compile("\\breal 1920 x 720\\b");
            displayIdPattern.getClass();
            if (!displayIdPattern.matcher(dump).find()) {
              return null;
            }
            if (!StringSearch.contains(dump, "owner com.xdja.containerservice (uid 1000)", false)) {
              return null;
            }
            // The first match from the start of the dump wins; for example, displayId 7" yields
            // group 1 = "7", which is parsed in base 10 to 7.
            displayIdPattern = Pattern.compile("displayId (\\d+)\"");
            displayIdPattern.getClass();
            matcher = displayIdPattern.matcher(dump);
            matcher.getClass();
            match = RegexMatching.findNext(matcher, 0, dump);
            if (match == null) {
              return null;
            }
            group = (String) ((MatchGroupsList) match.getGroupValues()).get(1);
            if (group == null) {
              return null;
            }
            number = TextUtilsKt.parseIntOrNull(10, group);
            if (number == null) {
              return null;
            }
            int n = number.intValue();
            // Zero and negative ids count as not found.
            if (n <= 0) {
              return null;
            }
          } else {
            return null;
          }
          return number;
        }
        case 1: {
          StackTraceElement element = (StackTraceElement) input;
          String substringAfterLast = StringSearch.substringAfterLast(element.getClassName(), '.');
          String methodName = element.getMethodName();
          int lineNumber = element.getLineNumber();
          StringBuilder sb = new StringBuilder(substringAfterLast);
          sb.append(".");
          sb.append(methodName);
          sb.append(":");
          sb.append(lineNumber);
          return sb.toString();
        }
        case 2: {
          byte b = ((Byte) input).byteValue();
          // Masking with 255 turns the signed byte into 0 to 255, so -1 becomes 255 and prints as
          // ff; cases 3 and 15 do the same.
          return String.format("%02x", Arrays.copyOf(new Object[]{b & 255}, 1));
        }
        case 3: {
          byte b = ((Byte) input).byteValue();
          return String.format("%02x", Arrays.copyOf(new Object[]{b & 255}, 1));
        }
        case 4: {
          int bound = (Integer) input;
          return PlatformCompat.PLATFORM.random().nextInt(bound);
        }
        case 5: {
          ValueProvider3 provider = (ValueProvider3) input;
          provider.getClass();
          // The provider, wrapped as a LambdaTask of kind 1, goes to AmbientController's shared
          // executor; this case always returns Unit.
          AmbientController.executor.execute(new LambdaTask(1, provider));
          return Unit.INSTANCE;
        }
        case 6: {
          String message = (String) input;
          message.getClass();
          Log.i("DiPlay-Ambient", message);
          return Unit.INSTANCE;
        }
        case 7: {
          Triple applied = (Triple) input;
          applied.getClass();
          int estimatedBpm = 0;
          // The count rises on every call, logged or not, so each summary shows the running total.
          AmbientController.appliedCount += 1;
          long now = SystemClock.uptimeMillis();
          // For example, with lastLogMillis at 10000, a now of 14999 skips the log, and 15000 logs
          // and moves lastLogMillis to 15000.
          long elapsed = now - AmbientController.lastLogMillis;
          // Log a summary at most every 5 seconds
          if (elapsed >= 5000L) {
            AmbientController.lastLogMillis = now;
            long appliedCount = AmbientController.appliedCount;
            Object area = applied.first;
            Object color = applied.second;
            Object brightness = applied.third;
            ColorMode colorMode = AmbientController.state.colorMode;
            Double bpm = AmbientController.bpmTracker.estimatedBpm;
            if (bpm != null) {
              // A missing BPM estimate logs as 0; the double is truncated toward zero, so 119.8
              // logs as 119.
              estimatedBpm = (int) bpm.doubleValue();
            }
            Log.i("DiPlay-Ambient", "applied=" + appliedCount + " area=" + area + " color=" + color + " brightness=" + brightness + " colorMode=" + colorMode + " estimatedBpm=" + estimatedBpm);
          }
          return Unit.INSTANCE;
        }
        case 8: {
          // Cases 8, 9, 11, 16, 19 and 20 only cast the input and return Unit.
          ColorSample sample = (ColorSample) input;
          return Unit.INSTANCE;
        }
        case 9: {
          ColorSample sample = (ColorSample) input;
          return Unit.INSTANCE;
        }
        case 10: {
          ColorSample sample = (ColorSample) input;
          // The result is a new object built from the input's five fields.
          ColorSample snapshot = new ColorSample(sample.frontColor, sample.backColor, sample.frontBrightness, sample.backBrightness, sample.area);
          return snapshot;
        }
        case 11: {
          long value = (Long) input;
          return Unit.INSTANCE;
        }
        case 12: {
          VideoDecoder decoder = (VideoDecoder) input;
          // True once the input thread has finished, and also if it was never started.
          return !decoder.inputThread.isAlive();
        }
        case 13: {
          SessionEvent event = (SessionEvent) input;
          // A null event gives true, since instanceof is false for null.
          return !(event instanceof SessionEventSubtype);
        }
        case 14: {
          TargetLine targetLine = (TargetLine) input;
          targetLine.getClass();
          targetLine.target.b(targetLine.line);
          return Unit.INSTANCE;
        }
        case 15: {
          byte b = ((Byte) input).byteValue();
          return String.format("%02x", Arrays.copyOf(new Object[]{b & 255}, 1));
        }
        case 16: {
          PendingState state = (PendingState) input;
          return Unit.INSTANCE;
        }
        case 17: {
          Throwable error = (Throwable) input;
          // Unwraps one level; the result is null when the throwable has no cause.
          return error.getCause();
        }
        case 18: {
          Disposable2 disposable = (Disposable2) input;
          disposable.drawContent();
          return Unit.INSTANCE;
        }
        case 19: {
          PlacementScope scope = (PlacementScope) input;
          Unit instance = Unit.INSTANCE;
          return instance;
        }
        case 20: {
          PlacementScope scope = (PlacementScope) input;
          return Unit.INSTANCE;
        }
        case 21: {
          ContextHolder holder = (ContextHolder) input;
          Dispatcher instance = DispatchersHolder.dispatcher;
          holder.getClass();
          Object result;
          // Returns LeanbackFeature.INSTANCE when the context resolved from the holder reports the
          // leanback (TV) system feature, and Defaults.EMPTY_SNAPSHOT otherwise.
          if (!((Context) ListUtils.resolveContext(holder, instance)).getPackageManager().hasSystemFeature("android.software.leanback")) {
            FeatureFlags.INSTANCE.getClass();
            result = Defaults.EMPTY_SNAPSHOT;
          } else {
            result = LeanbackFeature.INSTANCE;
          }
          return result;
        }
        case 22: {
          long millis = (Long) input;
          // Blocks the calling thread; a negative value throws IllegalArgumentException, and an
          // interrupt throws InterruptedException, which reaches the caller unwrapped.
          Thread.sleep(millis);
          return Unit.INSTANCE;
        }
        case 23: {
          Event event = (Event) input;
          // The event is only checked for null: nothing reads it (see Event).
          event.getClass();
          Unit instance = Unit.INSTANCE;
          return instance;
        }
        case 24: {
          byte b = ((Byte) input).byteValue();
          // The Byte is not masked, but Formatter adds 256 to a negative Byte for %x, so -1 still
          // prints ff, as in the masked cases.
          return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
        }
        case 25: {
          Context context = (Context) input;
          context.getClass();
          return Bits.runWith(context, new ContextCallback(context, 0));
        }
        case 26: {
          String text = (String) input;
          text.getClass();
          return StringSearch.trim(text).toString();
        }
        case 27: {
          String entry = (String) input;
          entry.getClass();
          // Keeps the key part of an entry; for example, "a=1" gives "a".
          return StringSearch.substringBefore(entry, '=');
        }
        case 28: {
          String entry = (String) input;
          entry.getClass();
          String substringAfter = StringSearch.substringAfter(entry, '=');
          // Only a value that parses to exactly 0 gives false; "x= 0 " gives false, "x=1" gives
          // true, and text that parses to null also gives true.
          Integer value = TextUtilsKt.parseDecimalOrNull(StringSearch.trim(substringAfter).toString());
          return value == null || value.intValue() != 0;
        }
        default: {
          String text = (String) input;
          text.getClass();
          return StringSearch.trim(text).toString();
        }
      }
    } catch (Throwable thrown) {
      // sneakyThrow never returns; the throw keyword only satisfies the compiler, so callers see
      // the original throwable.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions (e.g. from Thread.sleep) unchanged.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so no check or wrapping happens and the compiler demands
    // no throws clause.
    throw (T) thrown;
  }
}
