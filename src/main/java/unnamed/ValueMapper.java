package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import com.evvelin.xcertplay.UsbAutoConfirmService;
import com.evvelin.xcertplay.WheelKeyService;

import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;

/**
 * Function object whose behaviour is fixed by opcode; each case casts the argument to its own
 * type, so any other type throws ClassCastException.
 */
public final class ValueMapper implements Function1 {
    public final int opcode;

    public ValueMapper(int i) {
        this.opcode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        int i = this.opcode;
        boolean z = false;
        switch (i) {
            case 0:
                String str = (String) obj;
                // getClass() makes a null line throw NullPointerException here rather than deeper
                // in the parser.
                str.getClass();
                CompiledRegex lineRegex = HeaderLineParser.lineRegex;
                String obj3 = StringSearch.trim(str).toString();
                lineRegex.getClass();
                Matcher matcher = lineRegex.pattern.matcher(obj3);
                MatchResult firstMatch = RegexMatching.findNext(matcher, 0, obj3);
                // A trimmed line the pattern does not match gives null rather than an entry.
                if (firstMatch == null) {
                    return null;
                }
                // Group 2 is stored trimmed, and group 1 is lower-cased with Locale.ROOT so the
                // key matches the same way under any default locale.
                String obj4 = StringSearch.trim((String) ((MatchGroupsList) firstMatch.getGroupValues()).get(2)).toString();
                String lowerCase = ((String) ((MatchGroupsList) firstMatch.getGroupValues()).get(1)).toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                return new EdgeDistance(obj4, lowerCase);
            case 1:
                URL url = (URL) obj;
                url.getClass();
                try {
                    return url.openConnection();
                } catch (IOException e) {
                    // invoke cannot declare IOException, so it is rethrown unchanged but
                    // unchecked.
                    throw sneakyThrow(e);
                }
            case 2:
                AccessibilityNodeInfo accessibilityNodeInfo = (AccessibilityNodeInfo) obj;
                Set set = UsbAutoConfirmService.watchedPackages;
                accessibilityNodeInfo.getClass();
                // Clicks (action 16) only an enabled, unchecked "alwaysUse" checkbox, so a box
                // that is already ticked is never toggled off again.
                if (accessibilityNodeInfo.isCheckable() && !accessibilityNodeInfo.isChecked() && accessibilityNodeInfo.isEnabled() && ObjectEquality.areEqual(accessibilityNodeInfo.getViewIdResourceName(), "android:id/alwaysUse")) {
                    return Boolean.valueOf(accessibilityNodeInfo.performAction(16));
                }
                return Boolean.FALSE;
            case 3:
                AccessibilityNodeInfo accessibilityNodeInfo2 = (AccessibilityNodeInfo) obj;
                Set set2 = UsbAutoConfirmService.watchedPackages;
                accessibilityNodeInfo2.getClass();
                CharSequence text = accessibilityNodeInfo2.getText();
                obj2 = null;
                if (text != null) {
                    String str5 = text.toString();
                    if (str5 != null) {
                        obj2 = StringSearch.trim(str5).toString();
                    }
                }
                // Short-circuit order: performAction runs only for an enabled, clickable node that
                // is button1 or whose trimmed text is in confirmLabels.
                return Boolean.valueOf(accessibilityNodeInfo2.isEnabled() && accessibilityNodeInfo2.isClickable() && (ObjectEquality.areEqual(accessibilityNodeInfo2.getViewIdResourceName(), "android:id/button1") || CollectionUtils.contains(UsbAutoConfirmService.confirmLabels, obj2)) && accessibilityNodeInfo2.performAction(16));
            case 4:
                return new Vec1(((Float) obj).floatValue());
            case 5:
                return new Vec1(((Integer) obj).intValue());
            case 6:
                return Integer.valueOf((int) ((Vec1) obj).value);
            case 7:
                return new Vec1(((DpValue) obj).value);
            case 8:
                return new DpValue(((Vec1) obj).value);
            case 9:
                long j = ((PackedPoint) obj).packedValue;
                // The upper 32 bits hold the first float's raw bits, the lower 32 the second's.
                return new Vec2(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
            case 10:
                Vec2 vec2 = (Vec2) obj;
                float f2 = vec2.v1;
                long floatToRawIntBits = Float.floatToRawIntBits(f2);
                long floatToRawIntBits2 = Float.floatToRawIntBits(vec2.v2) & 4294967295L;
                // The second value is masked to 32 bits before the OR so it cannot overwrite the
                // upper half; Vec2(1f, 2f) packs to 0x3F800000_40000000.
                return new PackedPoint(floatToRawIntBits2 | (floatToRawIntBits << 32));
            case 11:
                long packedValue = ((PackedSize) obj).packedValue;
                return new Vec2(Float.intBitsToFloat((int) (packedValue >> 32)), Float.intBitsToFloat((int) (packedValue & 4294967295L)));
            case 12:
                Vec2 vec22 = (Vec2) obj;
                float f3 = vec22.v1;
                long floatToRawIntBits3 = Float.floatToRawIntBits(f3);
                long floatToRawIntBits4 = Float.floatToRawIntBits(vec22.v2) & 4294967295L;
                return new PackedSize((floatToRawIntBits3 << 32) | floatToRawIntBits4);
            case 13:
                long packedValue2 = ((PackedOffset) obj).packed;
                return new Vec2(Float.intBitsToFloat((int) (packedValue2 >> 32)), Float.intBitsToFloat((int) (packedValue2 & 4294967295L)));
            case 14:
                Vec2 vec23 = (Vec2) obj;
                float f4 = vec23.v1;
                long floatToRawIntBits5 = Float.floatToRawIntBits(f4);
                long floatToRawIntBits6 = Float.floatToRawIntBits(vec23.v2) & 4294967295L;
                return new PackedOffset(floatToRawIntBits6 | (floatToRawIntBits5 << 32));
            case 15:
                long packedValue3 = ((IntOffset) obj).packedValue;
                // The arithmetic shift and int casts keep each half's sign, e.g.
                // 0xFFFFFFFF_00000005 gives (-1, 5).
                return new Vec2((int) (packedValue3 >> 32), (int) (packedValue3 & 4294967295L));
            case 16:
                Vec2 vec24 = (Vec2) obj;
                // Each component is rounded to the nearest int before packing, in the same layout
                // as case 10.
                return new IntOffset((Math.round(vec24.v2) & 4294967295L) | ((long) Math.round(vec24.v1) << 32));
            case 17:
                long packedValue4 = ((OffsetUtils) obj).packedValue;
                return new Vec2((int) (packedValue4 >> 32), (int) (packedValue4 & 4294967295L));
            case 18:
                Vec2 vec25 = (Vec2) obj;
                int round = Math.round(vec25.v1);
                if (round < 0) {
                    round = 0;
                }
                int round2 = Math.round(vec25.v2);
                // Both halves are clamped at zero, so (-3.4, 7.6) packs to 0x00000000_00000008.
                return new OffsetUtils(((round2 >= 0 ? round2 : 0) & 4294967295L) | ((long) round << 32));
            case 19:
                TextBounds textBounds = (TextBounds) obj;
                return new Vec4(textBounds.left, textBounds.top, textBounds.right, textBounds.bottom);
            case 20:
                Vec4 vec4 = (Vec4) obj;
                return new TextBounds(vec4.v1, vec4.v2, vec4.v3, vec4.v4);
            case 21:
                return Float.valueOf(((Vec1) obj).value);
            case 22:
                FrameData frameData = (FrameData) obj;
                // True only for Frame2 or FrameMarker; null fails both instanceof tests and gives
                // false.
                if (frameData instanceof Frame2 || (frameData instanceof FrameMarker)) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 23:
                KeyEventData keyEvent = (KeyEventData) obj;
                WheelKeyService currentService = WheelKeyService.activeService;
                keyEvent.getClass();
                Snapshot3 snapshot = CarPlaySession.INSTANCE.snapshot();
                if (snapshot != null) {
                    Connection2 connection2 = snapshot.controller;
                    if (connection2 != null) {
                        AtomicInteger atomicInteger = Connection2.counter;
                        // TRUE only when a session snapshot exists, has a controller, and that
                        // controller accepts the key.
                        if (connection2.dispatchKey(keyEvent, true)) {
                            return Boolean.TRUE;
                        }
                    }
                }
                return Boolean.FALSE;
            case 24:
                WheelKeyService wheelKeyService = (WheelKeyService) obj;
                wheelKeyService.getClass();
                wheelKeyService.resetPending(true);
                return Unit.INSTANCE;
            case 25:
                WheelKeyService wheelKeyService2 = (WheelKeyService) obj;
                wheelKeyService2.getClass();
                WheelKeyService currentService2 = WheelKeyService.activeService;
                wheelKeyService2.resetPending(true);
                wheelKeyService2.keyState.reset();
                // The pending timed release is cancelled before refreshState and
                // armJoystickAutoOff, so it cannot fire against the rebuilt state.
                wheelKeyService2.handler.removeCallbacks(wheelKeyService2.timedReleaseTask);
                wheelKeyService2.refreshState();
                wheelKeyService2.armJoystickAutoOff();
                return Unit.INSTANCE;
            case 26:
                // Masking with 255 keeps negative bytes to two digits: (byte) -1 gives "ff", not
                // "ffffffff".
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 255)}, 1));
            case 27:
                String str2 = (String) obj;
                str2.getClass();
                return Boolean.valueOf(TextUtilsKt.startsWith(str2, "Udp:", false));
            case 28:
                String str3 = (String) obj;
                str3.getClass();
                return Boolean.valueOf(TextUtilsKt.startsWith(str3, "Udp6", false));
            default:
                String str4 = (String) obj;
                str4.getClass();
                // The default covers every opcode above 28: true when the string holds any
                // non-whitespace character.
                return Boolean.valueOf(!StringSearch.isBlank(str4));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
