/*
 * Packs many unrelated one-argument functions into one class, choosing the behaviour by the arity
 * number passed to the constructor. Each branch casts its argument to the type it expects. It then
 * formats it as a short string, extracts part of it, or performs a side effect such as releasing a
 * resource and returns Unit. An argument of the wrong type for the chosen branch fails with
 * ClassCastException.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Surface;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public final class DiagnosticFormatter2 implements OneArgFunction {
   /**
    * Fixed at construction, so every call to a on one instance runs the same branch.
    */
   public final int $arity;

   public DiagnosticFormatter2(int arity) {
      super();
      this.$arity = arity;
   }

   @Override
   public final Object a(Object value) {
      switch(this.$arity) {
      case 0: {
         Context context = (Context)value;
         // The command's output goes unchanged to the number parser.
         String output = ShellCommandRunner.INSTANCE.run(context, "service call autoservice 5 i32 1007 i32 1086337074");
         return VehicleDisplayHelper.fromNumberString(output);
      }
      case 1:
         // Masking with 255 gives the unsigned value, so a byte of -1 prints as ff.
         return String.format("%02x", Arrays.copyOf(new Object[]{((Byte)value).byteValue() & 255}, 1));
      case 2:
         return String.format("%02x", Arrays.copyOf(new Object[]{((Byte)value).byteValue() & 255}, 1));
      case 3:
         // Uppercase variant: a byte of -85 masks to 171 and prints as AB.
         return String.format("%02X", Arrays.copyOf(new Object[]{((Byte)value).byteValue() & 255}, 1));
      case 4: {
         MatchResult match = (MatchResult)value;
         // The result is null when group 1 does not parse or lies outside 10..14, and otherwise
         // TRUE only for 13, e.g. 12 gives FALSE and 20 gives null.
         Number number = TextUtilsKt.parseDecimalOrNull((String)((MatchGroupsList)match.getGroupValues()).get(1));
         Boolean isThirteen = null;
         if (number != null) {
            int parsed = number.intValue();
            Integer inRange = 10 <= parsed && parsed < 15 ? Integer.valueOf(parsed) : null;
            if (inRange != null) {
               isThirteen = inRange == 13;
            }
         }

         return isThirteen;
      }
      case 5: {
         InetAddress address = (InetAddress)value;
         // Any address that is not an Inet4Address is labeled IPv6.
         return address instanceof Inet4Address ? "IPv4" : "IPv6";
      }
      case 6: {
         Throwable throwable = (Throwable)value;
         return throwable.getCause();
      }
      case 7: {
         BluetoothDevice device = (BluetoothDevice)value;
         String name = device.getName();
         String displayName = name;
         // A device reporting no name gets a fixed fallback label, so the result never reads null
         // before the address.
         if (name == null) {
            displayName = "iPhone";
         }

         return displayName + " (" + device.getAddress() + ")";
      }
      case 8:
         return String.format("%02x", Arrays.copyOf(new Object[]{((Byte)value).byteValue() & 255}, 1));
      case 9: {
         Integer millimeters = (Integer)value;
         // For example, 42 becomes 42 mm.
         return millimeters.intValue() + " mm";
      }
      case 10: {
         Surface surface = (Surface)value;
         // Releases the surface; the return value carries no data.
         surface.release();
         return Unit.INSTANCE;
      }
      case 11: {
         Integer framesPerSecond = (Integer)value;
         return framesPerSecond.intValue() + " fps";
      }
      case 12: {
         RecyclableHolder holder = (RecyclableHolder)value;
         holder.resource.recycle();
         return Unit.INSTANCE;
      }
      case 13: {
         Throwable throwable = (Throwable)value;
         return throwable.getCause();
      }
      case 14: {
         Throwable throwable = (Throwable)value;
         String simpleName = throwable.getClass().getSimpleName();
         String message = throwable.getMessage();
         String sanitized = null;
         // With a null message, sanitized stays null and the result reads Name(null).
         if (message != null) {
            // Masks URLs so they do not end up in the summary
            Pattern urlPattern = Pattern.compile("\\w+://\\S+");
            sanitized = urlPattern.matcher(message).replaceAll("<url>");
         }

         return simpleName + "(" + sanitized + ")";
      }
      case 15: {
         TunnelCandidate candidate = (TunnelCandidate)value;
         return candidate.name;
      }
      case 16: {
         Throwable throwable = (Throwable)value;
         return throwable.getCause();
      }
      case 17: {
         Throwable throwable = (Throwable)value;
         String simpleName = throwable.getClass().getSimpleName();
         String message = throwable.getMessage();
         // The message is kept verbatim here, with no message substituted for null.
         return simpleName + ": " + (message != null ? message : "no message");
      }
      case 18:
         // The byte is not masked, but Formatter prints a negative Byte in hex as unsigned, so
         // this matches the masked cases.
         return String.format("%02x", Arrays.copyOf(new Object[]{(Byte)value}, 1));
      case 19: {
         Event event = (Event)value;
         return Unit.INSTANCE;
      }
      case 20:
         ((IncompatibleValue)value).getClass();
         throw new ClassCastException();
      case 21:
         ((IncompatibleValue)value).getClass();
         throw new ClassCastException();
      case 22: {
         Display display = (Display)value;
         int initialState = ClusterPresentation.INITIAL_STATE;
         Point size = new Point();
         // getRealSize fills the Point, giving text such as 0:Name 1920x1080 flags=0 valid=true.
         display.getRealSize(size);
         StringBuilder description = (new StringBuilder()).append(display.getDisplayId()).append(":").append(display.getName()).append(" ").append(size.x).append("x").append(size.y).append(" flags=").append(display.getFlags()).append(" valid=");
         return description.append(display.isValid()).toString();
      }
      case 23:
         return String.valueOf(((Display)value).getDisplayId());
      case 24: {
         String token = (String)value;
         return StringSearch.trim(token).toString();
      }
      case 25: {
         String text = (String)value;
         return StringSearch.containsChar(text, '=');
      }
      case 26: {
         PlacementScope drawModifier = (PlacementScope)value;
         return Unit.INSTANCE;
      }
      case 27: {
         ContextElement element = (ContextElement)value;
         // Returns null for any element that is not a Dispatcher2.
         return element instanceof Dispatcher2 ? (Dispatcher2)element : null;
      }
      case 28: {
         Map.Entry entry = (Map.Entry)value;
         String key = (String)entry.getKey();
         Object entryValue = entry.getValue();
         // Arrays are expanded with Arrays.toString so their contents appear, and other values use
         // their own toString.
         if (entryValue instanceof Object[]) {
            entryValue = Arrays.toString((Object[])entryValue);
         }

         return key + " : " + entryValue;
      }
      default: {
         Context context = (Context)value;
         // requireNonNull throws NullPointerException when the context has no application context.
         return new PeriodQueue(Objects.requireNonNull(context.getApplicationContext()));
      }
      }
   }
}
