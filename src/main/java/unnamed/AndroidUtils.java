/*
 * Groups unrelated static helpers that work only on their arguments and share no state. They cover
 * a themed color scheme built inside a restartable composer group, selection anchors taken from
 * packed offset ranges, network requests, parenthesized signature matching, compact length and
 * frame-duration byte math, launch diagnostics in shared preferences, and status bar appearance by
 * API level. The one instance path is decode, which checks the buffer's layout and then hands it
 * to the subclass's decodeBuffer.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.NetworkRequest;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

public abstract class AndroidUtils {
    /**
     * Runs as a restartable group: the dirty mask adds 4 when useDarkMode changed since the last
     * pass and 2 otherwise, and when shouldExecute reports no work the body is skipped to the
     * group end.
     */
    public static final void renderThemedBox(boolean useDarkMode, final ScrollConsumer content, BitWriter $composer, final int $changed) {
        $composer.startRestartGroup(-1741705761);
        int $dirty = ($composer.changed(useDarkMode) ? 4 : 2) | $changed;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            $composer.startDefaults();
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
            }
            $composer.endDefaults();
            DiPlayPalette basePalette = DiPlayPalette.DARK;
            DiPlayPalette palette = AppUtilsKt.modeForFlag(useDarkMode);
            AppColorScheme colors;
            // The dark branch fills every role by hand from the palette's accent, background,
            // surface, text and danger colors plus DarkColorTokens; the light branch lets
            // ColorSchemes.light derive the rest from the same palette colors.
            if (useDarkMode) {
                long primary = ColorConversions.fromArgb(palette.accent);
                long onPrimary = ColorConversions.fromArgb(palette.onAccent);
                long background = ColorConversions.fromArgb(palette.background);
                int foreground = palette.primaryText;
                long onBackground = ColorConversions.fromArgb(foreground);
                long surface = ColorConversions.fromArgb(palette.surface);
                long onSurface = ColorConversions.fromArgb(foreground);
                long error = ColorConversions.fromArgb(palette.danger);
                LocalValueKey localColorScheme = ColorSchemes.LOCAL;
                // The primary color is used for the surface tint as well
                colors = new AppColorScheme(primary, onPrimary, DarkColorTokens.PRIMARY_CONTAINER, DarkColorTokens.ON_PRIMARY_CONTAINER,
                        DarkColorTokens.INVERSE_PRIMARY, DarkColorTokens.SECONDARY, DarkColorTokens.ON_SECONDARY,
                        DarkColorTokens.SECONDARY_CONTAINER, DarkColorTokens.ON_SECONDARY_CONTAINER, DarkColorTokens.TERTIARY,
                        DarkColorTokens.ON_TERTIARY, DarkColorTokens.TERTIARY_CONTAINER, DarkColorTokens.ON_TERTIARY_CONTAINER,
                        background, onBackground, surface, onSurface, DarkColorTokens.SURFACE_VARIANT,
                        DarkColorTokens.ON_SURFACE_VARIANT, primary, DarkColorTokens.INVERSE_SURFACE,
                        DarkColorTokens.INVERSE_ON_SURFACE, error, DarkColorTokens.ON_ERROR, DarkColorTokens.ERROR_CONTAINER,
                        DarkColorTokens.ON_ERROR_CONTAINER, DarkColorTokens.OUTLINE, DarkColorTokens.OUTLINE_VARIANT,
                        DarkColorTokens.SCRIM, DarkColorTokens.SURFACE_BRIGHT, DarkColorTokens.SURFACE_CONTAINER,
                        DarkColorTokens.SURFACE_CONTAINER_HIGH, DarkColorTokens.SURFACE_CONTAINER_HIGHEST,
                        DarkColorTokens.SURFACE_CONTAINER_LOW, DarkColorTokens.SURFACE_CONTAINER_LOWEST,
                        DarkColorTokens.SURFACE_DIM, DarkColorTokens.PRIMARY_FIXED, DarkColorTokens.PRIMARY_FIXED_DIM,
                        DarkColorTokens.ON_PRIMARY_FIXED, DarkColorTokens.ON_PRIMARY_FIXED_VARIANT,
                        DarkColorTokens.SECONDARY_FIXED, DarkColorTokens.SECONDARY_FIXED_DIM, DarkColorTokens.ON_SECONDARY_FIXED,
                        DarkColorTokens.ON_SECONDARY_FIXED_VARIANT, DarkColorTokens.TERTIARY_FIXED,
                        DarkColorTokens.TERTIARY_FIXED_DIM, DarkColorTokens.ON_TERTIARY_FIXED,
                        DarkColorTokens.ON_TERTIARY_FIXED_VARIANT);
            } else {
                long primary = ColorConversions.fromArgb(palette.accent);
                long onPrimary = ColorConversions.fromArgb(palette.onAccent);
                long background = ColorConversions.fromArgb(palette.background);
                int foreground = palette.primaryText;
                colors = ColorSchemes.light(primary, onPrimary, background, ColorConversions.fromArgb(foreground),
                        ColorConversions.fromArgb(palette.surface), ColorConversions.fromArgb(foreground),
                        ColorConversions.fromArgb(palette.danger), -4317188);
            }
            ThemeProvider.provide(colors, null, DefaultStyles2.defaultStyle, content, $composer, 3456);
        } else {
            $composer.skipToGroupEnd();
        }
        DispatchState dispatchState = $composer.endRestartGroup();
        // A non-null state means the group can restart later; the recomposer keeps the same
        // arguments, so a restart re-runs this method with them.
        if (dispatchState != null) {
            dispatchState.updateBlock = new ThemedBoxRecomposer(useDarkMode, content, $changed);
        }
    }

    /**
     * Both ends use the same crossed flag, so computeCrossOffset reads opposite packed halves for
     * start and end, and the span also records whether the handles are crossed.
     */
    public static final SelectionSpan buildPairedSlot(SelectionLayoutState handle, RangeResolver resolver) {
        boolean crossed = handle.crossStatus() == CrossState.CROSSED;
        Operands weights = (Operands) handle.info;
        return new SelectionSpan(computeCrossOffset(weights, crossed, true, resolver), computeCrossOffset(weights, crossed, false, resolver), crossed);
    }

    /**
     * For each key, reads the first data slot of the anchored group, bounded by the next group's
     * slot start, and sets owner when it holds a DispatchState; an empty key list, an empty group
     * or any other slot value changes nothing.
     */
    public static void setSlotOwner(ChannelSpec slots, List<?> keys, DispatchOwner owner) {
        if (!keys.isEmpty()) {
            int i = 0;
            int size = keys.size();
            do {
                int groupStart = slots.anchorIndex((SourceLocation) keys.get(i));
                int dataStart = slots.groupDataStart(slots.groupAddress(groupStart), slots.groups);
                int dataEnd = slots.groupSlotStart(slots.groupAddress(groupStart + 1), slots.groups);
                Object state = dataStart < dataEnd ? slots.slots[slots.slotAddress(dataStart)] : SlotMarkers.EMPTY;
                DispatchState scope = state instanceof DispatchState ? (DispatchState) state : null;
                if (scope != null) {
                    scope.owner = owner;
                }
                i++;
            } while (i < size);
        }
    }

    public static final AnchorInfo computeCrossOffset(Operands table, boolean crossed, boolean isStart, RangeResolver resolver) {
        // The resolved range packs the start in the upper and the end in the lower 32 bits
        long range = resolver.resolve(table, isStart ? table.startOffset : table.endOffset);
        // The XOR picks the upper half when exactly one of crossed and isStart holds: an uncrossed
        // start or a crossed end reads the upper 32 bits, the other two cases read the masked
        // lower 32 bits.
        return table.anchorAt((crossed ^ isStart) ? (int) (range >> 32) : (int) (4294967295L & range));
    }

    /**
     * Keeps the base anchor's selectable id and replaces the offset and the bidi direction looked
     * up at rawIndex.
     */
    public static final AnchorInfo withSlotIndex(AnchorInfo base, Operands table, int rawIndex) {
        return new AnchorInfo(((PendingState) table.layoutResult).bidiRunDirection(rawIndex), rawIndex, base.selectableId);
    }

    /**
     * getClass makes a null channel throw NullPointerException at once; below API 27 nothing else
     * happens.
     */
    public static final void closeP2pChannel(WifiP2pManager.Channel channel) {
        channel.getClass();
        if (Build.VERSION.SDK_INT >= 27) {
            channel.close();
        }
    }

    /**
     * Starts from NetworkRequest.Builder defaults: requested capabilities are added, default
     * capabilities not also requested are removed, and transports are added last. Capabilities the
     * builder rejects with IllegalArgumentException are logged and skipped; transports are not
     * caught.
     */
    public static NetworkRequestWrapper buildNetworkRequest(int[] desiredRequestCapabilities, int[] desiredTransports) {
        int i;
        NetworkRequest.Builder mConnectivityManagerNetworkRequestBuilder = new NetworkRequest.Builder();
        for (int capability : desiredRequestCapabilities) {
            try {
                mConnectivityManagerNetworkRequestBuilder.addCapability(capability);
            } catch (IllegalArgumentException e) {
                Logger2 e2 = Logger2.get();
                String tag = NetworkRequestWrapper.TAG;
                e2.warning(NetworkRequestWrapper.TAG, Hashing.join(capability, "Ignoring adding capability '", "'"), e);
            }
        }
        int[] defaultCapabilities = ActivityUtils.DEFAULT_CAPABILITIES;
        // Only indexes 0 to 2 are read, so DEFAULT_CAPABILITIES needs at least three entries; the
        // inner linear search leaves i at -1 when a default is absent from the request.
        for (int index = 0; index < 3; index++) {
            int capability2 = defaultCapabilities[index];
            int length2 = desiredRequestCapabilities.length;
            int i2 = 0;
            while (true) {
                if (i2 >= length2) {
                    i = -1;
                    break;
                } else if (capability2 == desiredRequestCapabilities[i2]) {
                    i = i2;
                    break;
                } else {
                    i2++;
                }
            }
            if (i < 0) {
                try {
                    mConnectivityManagerNetworkRequestBuilder.removeCapability(capability2);
                } catch (IllegalArgumentException e3) {
                    Logger2 e4 = Logger2.get();
                    String tag2 = NetworkRequestWrapper.TAG;
                    e4.warning(NetworkRequestWrapper.TAG, Hashing.join(capability2, "Ignoring removing default capability '", "'"), e3);
                }
            }
        }
        for (int transport : desiredTransports) {
            mConnectivityManagerNetworkRequestBuilder.addTransportType(transport);
        }
        NetworkRequest build = mConnectivityManagerNetworkRequestBuilder.build();
        return new NetworkRequestWrapper(Objects.requireNonNull(build));
    }

    /**
     * For example "( int, long )" matches "int, long" because the trimmed body is compared, while
     * "(a)(b)" fails because the balance hits zero at index 2 before the last character. An empty
     * reference matches only an equal empty request, and a null reference throws at getClass.
     */
    public static final boolean matchesSignature(String reference, String request) {
        reference.getClass();
        if (reference.equals(request)) {
            return true;
        }
        if (reference.length() == 0) {
            return false;
        }
        // The reference must be fully wrapped in one pair of parentheses
        boolean valid = false;
        int balance = 0;
        int position = 0;
        while (position < reference.length()) {
            char c = reference.charAt(position);
            int p = position;
            position++;
            // Any first character other than '(' ends the check; valid is refreshed after every
            // character, so only the balance after the last one counts.
            if (p != 0 || c == '(') {
                if (c == '(') {
                    balance++;
                } else if (c == ')') {
                    balance--;
                    if (balance == 0 && p != reference.length() - 1) {
                        return false;
                    }
                }
                valid = balance == 0;
            } else {
                return false;
            }
        }
        if (!valid) {
            return false;
        }
        String parameters = reference.substring(1, reference.length() - 1);
        return AppUtils.areEqual(StringUtils.trim(parameters).toString(), request);
    }

    /**
     * Writes a compact length to the given {@code byte} array and returns the
     * number of bytes that have been written. Lengths below {@code 252} take one
     * byte; larger ones take two, the first holding {@code 252} plus the two
     * lowest bits and the second the remaining bits.
     */
    public static int writeCompactLength(final byte[] dataBytes, final int composeIntLength, final int index) {

        if (composeIntLength < 252) {

            dataBytes[index] = (byte)(composeIntLength);
            return 1;

        } else {

            // The two bytes decode as first + 4 * second: for 1001, first is 252 + (1001 & 3) =
            // 253 and second is (1001 - 253) >> 2 = 187, and 253 + 4 * 187 = 1001. The second byte
            // holds 8 bits, so lengths round-trip only up to 252 + 3 + 4 * 255 = 1275.
            final int composeIntLen = (252) + (composeIntLength & ((1 << 2) - 1));
            dataBytes[index] = (byte)(composeIntLen);
            dataBytes[index + 1] = (byte)((composeIntLength - composeIntLen) >> (2));
            return 2;
        }
    }

    public static final boolean equalLongs(long a, long b) {
        return a == b;
    }

    public static final String formatList(Collection<?> elements) {
        // An empty collection gives just " }"; otherwise the joined elements are indented by
        // TextBlocks.indent and followed by "},".
        return elements.isEmpty() ? " }" : TextBlocks.indent(CollectionUtils.joinToString(elements, ",\n", "\n", "\n", null, 56)).concat("},");
    }

    public static int parseFrameDuration(byte[] toc, int offset, int length) {
        // With n the two bits at positions 3 and 4: bit 0x80 set gives (length << n) / 400; else
        // both 0x60 bits set give length / 50 when 0x08 is set, else length / 100; else n == 3
        // gives length * 60 / 1000 and smaller n give (length << n) / 100. For example 0x68 with
        // length 4800 gives 96; division is integer.
        return (toc[offset] & 128) != 0 ? (length << ((toc[offset] >> 3) & 3)) / 400 : (toc[offset] & 96) == 96 ? (8 & toc[offset]) != 0 ? length / 50 : length / 100 : ((toc[offset] >> 3) & 3) == 3 ? (length * 60) / 1000 : (length << ((toc[offset] >> 3) & 3)) / 100;
    }

    public static boolean hasAndroidAttribute(XmlPullParser parser, String attributeName) {
        // True for any value present in the Android resource namespace, even an empty one; an
        // absent attribute yields null and false.
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attributeName) != null;
    }

    public static void recordLaunchResult(Context context, RuntimeException exception) {
        try {
            // A null exception records success and drops failureClass, since putString with null
            // removes the key; otherwise characters outside letters, digits, '_' and '$' in the
            // shortened simple class name become '?'. Any Throwable is swallowed, so recording
            // failures never reach the caller.
            context.getSharedPreferences("diplay_startup_diagnostics", Context.MODE_PRIVATE).edit().putString("launchResult", exception == null ? "startActivity-returned" : "failed").putString("failureClass", exception == null ? null : Pattern.compile("[^A-Za-z0-9_$]").matcher(StringUtils.take(80, exception.getClass().getSimpleName())).replaceAll("?")).apply();
        } catch (Throwable th) {
        }
    }

    /**
     * For positions 3, 7, 5 this returns 7 with pickMax and 3 without; an empty array, or
     * positions that are all NaN, return axis instead.
     */
    public static final float pickExtremeValue(KeyedPositions node, boolean pickMax, MeasureKey[] centerSizes, float axis) {
        float result = Float.NaN;
        for (MeasureKey childSize : centerSizes) {
            float position = node.positionOf(childSize);
            if (Float.isNaN(result) || pickMax == (position > result)) {
                result = position;
            }
        }
        return Float.isNaN(result) ? axis : result;
    }

    public static void setLightStatusBar(Window window, boolean lightStatusBar) {
        int systemUiVisibility;
        // Below API 30 the decor flags are edited directly, and -1793 is the complement of 1792,
        // so the light case clears exactly the bits the other case sets.
        if (Build.VERSION.SDK_INT >= 35) {
            WindowCompatImpl.applyApi35(window, lightStatusBar);
        } else if (Build.VERSION.SDK_INT >= 30) {
            WindowCompatImpl.applyApi30(window, lightStatusBar);
        } else {
            View decorView = window.getDecorView();
            systemUiVisibility = decorView.getSystemUiVisibility();
            // 0x700: layout stable, hide navigation and fullscreen layout flags
            decorView.setSystemUiVisibility(lightStatusBar ? systemUiVisibility & -1793 : systemUiVisibility | 1792);
        }
    }

    /**
     * startRaw is the start offset when isStartHandle is set, else the end offset, and
     * previousOffset is its last value. The lazy LayoutValueProvider fallback is returned when the
     * selectable id is not 1, when the handle changed line, or when the snapshot offset sits on an
     * end of the wordBoundary range; an unchanged offset returns the snapshot itself.
     */
    public static final AnchorInfo resolveSlotPlacement(SelectionLayoutState targetState, Operands measured, final AnchorInfo snapshot) {
        int cursorHandle = measured.endOffset;
        int otherHandle = measured.startOffset;
        boolean sessionReversed = targetState.isStartHandle;
        int startRaw = sessionReversed ? otherHandle : cursorHandle;
        PendingState boxesEntryValue = (PendingState) measured.layoutResult;
        final int measurePolicyState = measured.previousOffset;
        final LazyValue rawIndexOfPreservedEntry$delegate = LazyFactory.create(new LineLookup(measured, startRaw, 2));
        int endRaw = sessionReversed ? cursorHandle : otherHandle;
        final LazyValue registerProvider$delegate = LazyFactory.create(new LayoutValueProvider(measured, startRaw, endRaw, targetState, rawIndexOfPreservedEntry$delegate));
        if (1L != snapshot.selectableId) {
            return (AnchorInfo) registerProvider$delegate.getValue();
        }
        if (startRaw == measurePolicyState) {
            return snapshot;
        }
        int previousLine = boxesEntryValue.lines.lineForOffset(measurePolicyState);
        if (((Number) rawIndexOfPreservedEntry$delegate.getValue()).intValue() != previousLine) {
            return (AnchorInfo) registerProvider$delegate.getValue();
        }
        int monotonicIndex = snapshot.offset;
        long slotRange = boxesEntryValue.wordBoundary(monotonicIndex);
        if (measurePolicyState != -1) {
            if (startRaw == measurePolicyState) {
                return measured.anchorAt(startRaw);
            }
            CrossState compose = CrossState.CROSSED;
            CrossState status = otherHandle < cursorHandle ? CrossState.NOT_CROSSED : otherHandle > cursorHandle ? compose : CrossState.COLLAPSED;
            // For an uncrossed start handle the XOR is true, so an offset at or past
            // previousOffset returns the raw anchor; crossed handles or the end handle flip the
            // test to at or before.
            if (((status == compose) ^ sessionReversed) ? startRaw >= measurePolicyState : startRaw <= measurePolicyState) {
                return measured.anchorAt(startRaw);
            }
        }
        if (monotonicIndex != (int) (slotRange >> 32) && monotonicIndex != (int) (slotRange & 4294967295L)) {
            return measured.anchorAt(startRaw);
        }
        return (AnchorInfo) registerProvider$delegate.getValue();
    }

    /**
     * getClass rejects a null buffer, and checkArgument then requires position 0, a backing array
     * and array offset 0 before decodeBuffer sees it.
     */
    public MetadataGroup decode(MetadataInputBuffer input) {
        ByteBuffer data = input.data;
        data.getClass();
        Checks.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0);
        return decodeBuffer(input, data);
    }

    public abstract MetadataGroup decodeBuffer(MetadataInputBuffer input, ByteBuffer byteBuffer);
}
