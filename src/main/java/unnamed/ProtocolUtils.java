/*
 * Provides arithmetic modulo 2^255 - 19 on ten-int limb arrays, USB configuration and endpoint
 * discovery, little-endian, big-endian and varint byte encoding, zip inflate and deflate, text
 * builders and parsers for records, requests, shell commands and status lines, and glue for
 * composition nodes, flows and coroutines. The field routines work on caller-owned int arrays:
 * bytes or words are unpacked into ten limbs, combined limb-wise or through multiply and square
 * with partial carries, and normalized by reduceFinal before being packed back, as invertField
 * does. The USB checks feed findConfiguration, while findEndpointPair picks bulk endpoints from
 * one interface. The only mutable shared state is the last-event triple, which this code reads and
 * writes only inside the synchronized isDuplicateTimestamp. Subclasses supply findNext and
 * findPrevious, and the navigator methods build on them.
 */
package unnamed;

import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.media.AudioDescriptor;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.evvelin.xcertplay.network.HotspotJoinRepairMain;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/**
 * Implements the IndexNavigator lookups on top of findNext and findPrevious, which each subclass
 * supplies; every static member works without an instance.
 */
public abstract class ProtocolUtils implements IndexNavigator {
    /**
     * lastId, lastTimestamp and lastFlag hold the last event accepted by isDuplicateTimestamp; -1
     * marks that nothing has been recorded yet.
     */
    public static int lastId = -1;
    public static long lastTimestamp = -1L;
    public static boolean lastFlag;

    /**
     * Each component is positive infinity, so every finite float compares below it.
     */
    public static final Vec1 MAX_1D = new Vec1(Float.POSITIVE_INFINITY);
    public static final Vec2 MAX_2D = new Vec2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final Vec3 MAX_3D = new Vec3(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final Vec4 MAX_4D = new Vec4(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY);
    /**
     * Each component is negative infinity, the counterpart of the MAX_ constants.
     */
    public static final Vec1 MIN_1D = new Vec1(Float.NEGATIVE_INFINITY);
    public static final Vec2 MIN_2D = new Vec2(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final Vec3 MIN_3D = new Vec3(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final Vec4 MIN_4D = new Vec4(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY);
    // Start offsets of each row in the triangular lookup table used by getSortOrder
    public static final int[] PAIR_TABLE_OFFSETS = {0, 176, 351, 525, 698, 870, 1041, 1131, 1178, 1207, 1226, 1240, 1248, 1254, 1257};
    public static final MarkerSymbol UNDEFINED = new MarkerSymbol("UNDEFINED", 4);
    public static final MarkerSymbol REUSABLE_CLAIMED = new MarkerSymbol("REUSABLE_CLAIMED", 4);
    public static final int[] CODE_LIST = {200085, 200087, 200088, 200231};
    /**
     * Holds only the last code of CODE_LIST.
     */
    public static final int[] SHORT_CODE_LIST = {200231};
    public static final byte[] START_CODE = {0, 0, 0, 1};
    /**
     * A zero-length array has no slots to alter, so one instance can be shared by every caller.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    public static final TwoWayMapping CONVERTER_19;
    public static final TwoWayMapping CONVERTER_20;
    public static final TwoWayMapping CONVERTER_21;
    public static final TwoWayMapping CONVERTER_22;
    public static final TwoWayMapping CONVERTER_23;
    /**
     * Each sentinel is a fresh Object, so an identity check against it never matches any other
     * value.
     */
    public static final Object FIRST_SENTINEL;
    public static final Object SECOND_SENTINEL;
    public static final Object THIRD_SENTINEL;
    public static final Object FOURTH_SENTINEL;
    public static final Object FIFTH_SENTINEL;
    // 2^255 - 19 as eight 32-bit words
    public static final int[] FIELD_ORDER_LIMBS;
    /**
     * A field element in the same ten-limb layout the arithmetic methods below use.
     */
    public static final int[] CONSTANT_LIMBS;

    static {
        // Converters 19 through 23 share the middle argument 20; the first three pair with
        // ReverseMapping 27 to 29, the last two with SecondReverseMapping 0 and 1.
        ForwardMapping forward19 = new ForwardMapping(19);
        ReverseMapping reverse27 = new ReverseMapping(27);
        CONVERTER_19 = new TwoWayMapping(forward19, 20, reverse27);
        ForwardMapping forward20 = new ForwardMapping(20);
        ReverseMapping reverse28 = new ReverseMapping(28);
        CONVERTER_20 = new TwoWayMapping(forward20, 20, reverse28);
        ForwardMapping forward21 = new ForwardMapping(21);
        ReverseMapping reverse29 = new ReverseMapping(29);
        CONVERTER_21 = new TwoWayMapping(forward21, 20, reverse29);
        ForwardMapping forward22 = new ForwardMapping(22);
        SecondReverseMapping reverse0 = new SecondReverseMapping(0);
        CONVERTER_22 = new TwoWayMapping(forward22, 20, reverse0);
        ForwardMapping forward23 = new ForwardMapping(23);
        SecondReverseMapping reverse1 = new SecondReverseMapping(1);
        CONVERTER_23 = new TwoWayMapping(forward23, 20, reverse1);
        FIRST_SENTINEL = new Object();
        SECOND_SENTINEL = new Object();
        THIRD_SENTINEL = new Object();
        FOURTH_SENTINEL = new Object();
        FIFTH_SENTINEL = new Object();
        // In two's complement -19 is the word 0xFFFFFFED and -1 is all ones, so these
        // little-endian words, topped by 0x7FFFFFFF, spell the 255-bit modulus.
        FIELD_ORDER_LIMBS = new int[]{-19, -1, -1, -1, -1, -1, -1, Integer.MAX_VALUE};
        CONSTANT_LIMBS = new int[]{-32595792, -7943725, 4688975, 3500415, 6194736, 33281959, -12573105, -1002827, 163343, 5703241};
    }

    // Constant-time swap of two field elements when condition is 1
    public static void conditionalSwap(int condition, int[] first, int[] second) {
        // condition must be 0 or 1: 0 gives mask 0 and leaves both arrays as they are, 1 gives
        // mask -1 with all bits set; both arrays are read and written either way, with no branch
        // on the condition.
        int mask = 0 - condition;
        for (int index = 0; index < 10; index++) {
            int firstValue = first[index];
            int secondValue = second[index];
            // With the mask set, difference is first XOR second, and XORing it into each side
            // exchanges them; with mask 0 it is 0.
            int difference = (firstValue ^ secondValue) & mask;
            first[index] = firstValue ^ difference;
            second[index] = secondValue ^ difference;
        }
    }

    /**
     * Takes each bit from right where mask has a 1 and from left where it has a 0; left 0xF0,
     * right 0x0F and mask 0x0C give 0xFC.
     */
    public static int conditionalSelect(int left, int right, int mask) {
        return left & ~mask | right & mask;
    }

    /**
     * Returns the bulk OUT and bulk IN endpoints as a KeyValue, or null unless both are found;
     * each direction first looks for a fixed endpoint address, then falls back to the interface's
     * only bulk endpoint in that direction.
     */
    public static KeyValue findEndpointPair(UsbInterface iface) {
        // Collects the endpoints into a list so the four passes below can scan them by index.
        IntRange range = Ranges.until(0, iface.getEndpointCount());
        ArrayList endpoints = new ArrayList<>(CollectionsKt.sizeOrDefault(range));
        Iterator it = range.iterator();
        while (((IntRangeIterator) it).more) {
            endpoints.add(iface.getEndpoint(((IntIterator) it).nextInt()));
        }
        UsbEndpoint bulkOut = null;
        for (int index = 0; index < endpoints.size(); index++) {
            UsbEndpoint endpoint = (UsbEndpoint) endpoints.get(index);
            // In the Android UsbConstants values direction 0 is OUT and type 2 is bulk; address 4
            // is endpoint 4 with the direction bit clear.
            if (endpoint.getAddress() == 4 && endpoint.getDirection() == 0 && endpoint.getType() == 2) {
                bulkOut = endpoint;
                break;
            }
        }
        if (bulkOut == null) {
            // Fall back to the only bulk OUT endpoint, if there is exactly one
            UsbEndpoint singleAlloc = null;
            boolean found = false;
            for (int index = 0; index < endpoints.size(); index++) {
                UsbEndpoint endpoint = (UsbEndpoint) endpoints.get(index);
                if (endpoint.getDirection() == 0 && endpoint.getType() == 2) {
                    // A second matching endpoint makes the choice ambiguous, so the fallback
                    // yields null.
                    if (found) {
                        singleAlloc = null;
                        break;
                    }
                    singleAlloc = endpoint;
                    found = true;
                }
            }
            bulkOut = singleAlloc;
        }
        UsbEndpoint bulkIn = null;
        for (int index = 0; index < endpoints.size(); index++) {
            UsbEndpoint endpoint = (UsbEndpoint) endpoints.get(index);
            // Address 133 is 0x85, endpoint 5 with the IN bit 0x80 set, which also matches
            // direction 128.
            if (endpoint.getAddress() == 133 && endpoint.getDirection() == 128 && endpoint.getType() == 2) {
                bulkIn = endpoint;
                break;
            }
        }
        if (bulkIn == null) {
            // Fall back to the only bulk IN endpoint, if there is exactly one
            UsbEndpoint singleIn = null;
            boolean bulkInFound = false;
            for (int index = 0; index < endpoints.size(); index++) {
                UsbEndpoint endpoint = (UsbEndpoint) endpoints.get(index);
                if (endpoint.getDirection() == 128 && endpoint.getType() == 2) {
                    if (bulkInFound) {
                        singleIn = null;
                        break;
                    }
                    singleIn = endpoint;
                    bulkInFound = true;
                }
            }
            bulkIn = singleIn;
        }
        // One missing side makes the whole result null.
        if (bulkOut != null && bulkIn != null) {
            return new KeyValue(bulkOut, bulkIn);
        }
        return null;
    }

    /**
     * Unpacks 16 little-endian bytes at offset into five limbs at limbOffset, 26, 26, 25, 26 and
     * 25 bits wide, so limb boundaries fall at bits 0, 26, 52, 77 and 103 of the 128-bit chunk;
     * two calls fill a ten-limb element.
     */
    public static void loadLimbs(int offset, int limbOffset, byte[] input, int[] limbs) {
        int v0 = readIntLe(input, offset);
        int v1 = readIntLe(input, offset + 4);
        int v2 = readIntLe(input, offset + 8);
        int v3 = readIntLe(input, offset + 12);
        limbs[limbOffset] = v0 & 67108863;
        // Each limb joins the unused high bits of one word with the low bits of the next; limb 1
        // takes v0's top 6 bits and v1's low 20.
        limbs[limbOffset + 1] = ((v1 << 6) | (v0 >>> 26)) & 67108863;
        limbs[limbOffset + 2] = ((v2 << 12) | (v1 >>> 20)) & 33554431;
        limbs[limbOffset + 3] = (67108863 & ((v3 << 19) | (v2 >>> 13)));
        // The unsigned shift fills with zeros, so the top limb needs no mask.
        limbs[limbOffset + 4] = v3 >>> 7;
    }

    /**
     * Returns the first interface, in index order, with class 255, subclass 254 and protocol 2, or
     * null if none matches.
     */
    public static UsbInterface findTmcInterface(UsbConfiguration cfg) {
        IntRange range = Ranges.until(0, cfg.getInterfaceCount());
        ArrayList interfaces = new ArrayList<>(CollectionsKt.sizeOrDefault(range));
        Iterator it = range.iterator();
        while (((IntRangeIterator) it).more) {
            interfaces.add(cfg.getInterface(((IntIterator) it).nextInt()));
        }
        for (Object usbIf : interfaces) {
            UsbInterface iface = (UsbInterface) usbIf;
            if (iface.getInterfaceClass() == 255 && iface.getInterfaceSubclass() == 254 && iface.getInterfaceProtocol() == 2) {
                return (UsbInterface) usbIf;
            }
        }
        return null;
    }

    /**
     * Same split as loadLimbs, but from four int words at limbOffset instead of bytes; invertField
     * uses it to turn packed words back into limbs.
     */
    public static void storeLimbs(int limbOffset, int offset, int[] limbs, int[] output) {
        int v0 = limbs[limbOffset];
        int v1 = limbs[limbOffset + 1];
        int v2 = limbs[limbOffset + 2];
        int v3 = limbs[limbOffset + 3];
        output[offset] = v0 & 67108863;
        output[offset + 1] = ((v1 << 6) | (v0 >>> 26)) & 67108863;
        output[offset + 2] = ((v2 << 12) | (v1 >>> 20)) & 33554431;
        output[offset + 3] = (67108863 & ((v3 << 19) | (v2 >>> 13)));
        output[offset + 4] = v3 >>> 7;
    }

    /**
     * Accepts only the lowercase 8-4-4-4-12 hexadecimal form; uppercase digits or extra text fail
     * because matches() needs the whole string. The pattern is compiled on every call.
     */
    public static boolean isUuid(String str) {
        return Pattern.compile("[0-9a-f]{8}(?:-[0-9a-f]{4}){3}-[0-9a-f]{12}").matcher(str).matches();
    }

    /**
     * Assembles four bytes lowest first; masking with 255 stops sign extension of the lower three.
     */
    public static int readIntLe(byte[] input, int offset) {
        int b0 = 255 & input[offset];
        int b1 = (255 & input[offset + 1]) << 8;
        int b2 = (255 & input[offset + 2]) << 16;
        // The top byte needs no mask, since shifting by 24 drops its sign-extended bits.
        return b0 | b1 | b2 | (input[offset + 3] << 24);
    }

    /**
     * Writes the low length bytes of value, least significant first; value 0x1234 with length 2
     * writes 0x34 then 0x12.
     */
    public static void writeLongLe(OutputStream stream, long value, int length) throws IOException {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) ((value >> (i * 8)) & 255);
        }
        stream.write(bytes);
    }

    /**
     * Stores the bytes of value lowest first; each cast keeps only the low eight bits of the
     * shifted value.
     */
    public static void writeIntLe(byte[] buffer, int value, int offset) {
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >>> 8);
        buffer[offset + 2] = (byte) (value >>> 16);
        buffer[offset + 3] = (byte) (value >>> 24);
    }

    /**
     * With ignoreCase, characters also match when their uppercase forms agree or when the
     * lowercase forms of those uppercase forms agree, covering characters whose uppercase forms
     * differ yet share a lowercase form.
     */
    public static final boolean charEquals(char c, char c2, boolean ignoreCase) {
        if (c == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        if (upperCase != upperCase2) {
            return Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
        }
        return true;
    }

    /**
     * Builds a one-line error summary from the thrown type's simple name, up to three distinct
     * causes joined with '/', and the first StackTraceElement, across the causes in order, whose
     * class name starts with android.media. or the app's own media package prefix.
     */
    public static String describeThrowable(Throwable th) throws IOException {
        ArrayList causes = new ArrayList<>();
        // The list starts with th itself, so th counts as the first of the three entries.
        for (Throwable cause = th; causes.size() < 3 && cause != null; cause = cause.getCause()) {
            // Stop at the first cause already seen, so cause cycles end the walk
            boolean seen = false;
            // Identity comparison, not equals, so only the very same Throwable object counts as
            // already seen.
            for (int index = 0; index < causes.size(); index++) {
                if (causes.get(index) == cause) {
                    seen = true;
                    break;
                }
            }
            if (seen) {
                break;
            }
            causes.add(cause);
        }
        String causeSummary = ComposableFunctions.joinToString(causes, "/", null, null, new ThrowableLambda(6), 30);
        IterableSequence causeSequence = new IterableSequence(causes, 1);
        ThrowableLambda toFrames = new ThrowableLambda(7);
        // Elements from th come before those of its causes, so the search below takes a matching
        // frame of th first.
        FlatMapSequence frames = new FlatMapSequence(causeSequence, toFrames, 0);
        FlatMapIterator it = new FlatMapIterator(frames);
        StackTraceElement throwingFrame = null;
        while (it.hasNext()) {
            StackTraceElement element = (StackTraceElement) it.next();
            // The false argument makes both prefix checks case-sensitive.
            if (StringUtils.startsWith(element.getClassName(), "android.media.", false)
                    || StringUtils.startsWith(element.getClassName(), "com.evvelin.xcertplay.media.", false)) {
                throwingFrame = element;
                break;
            }
        }
        StackTraceElement frame = throwingFrame;
        String location;
        if (frame != null) {
            // Class names are capped at 128 characters and method names at 64 before filtering.
            String className = sanitizeName(128, frame.getClassName());
            String methodName = sanitizeName(64, frame.getMethodName());
            int lineNumber = frame.getLineNumber();
            location = new StringBuilder(className).append(".").append(methodName).append(":").append(lineNumber).toString();
        } else {
            location = "unavailable";
        }
        StringBuilder sb = new StringBuilder();
        // Result shape: error=<simple name> causes=<summary> at=<Class.method:line or
        // unavailable>.
        sb.append("error=");
        sb.append(sanitizeName(64, th.getClass().getSimpleName()));
        sb.append(" causes=");
        sb.append(causeSummary);
        sb.append(" at=");
        sb.append(location);
        return sb.toString();
    }

    /**
     * Keeps the low 16 bits of value, low byte first; 0x12345 writes 0x45 then 0x23.
     */
    public static void writeUint16(ByteArrayOutputStream stream, int value) throws IOException {
        writeLongLe(stream, value, 2);
    }

    /**
     * Inverse of loadLimbs, packing five limbs into 16 little-endian bytes. Limbs must already fit
     * their widths, as after reduceFinal, or overlapping bits would be ORed together.
     */
    public static void storeLimbsToBytes(int limbOffset, int offset, byte[] output, int[] limbs) {
        int v0 = limbs[limbOffset];
        int v1 = limbs[limbOffset + 1];
        int v2 = limbs[limbOffset + 2];
        int v3 = limbs[limbOffset + 3];
        int v4 = limbs[limbOffset + 4];
        // Limb 1 starts at bit 26, so its low 6 bits complete the first word and its other 20 bits
        // start the second.
        int s1 = v1 << 26;
        writeIntLe(output, v0 | s1, offset);
        writeIntLe(output, (v1 >>> 6) | (v2 << 20), offset + 4);
        writeIntLe(output, (v2 >>> 12) | (v3 << 13), offset + 8);
        writeIntLe(output, (v4 << 7) | (v3 >>> 19), offset + 12);
    }

    // Writes an unsigned base-128 varint
    public static void writeVarint(ByteArrayOutputStream stream, long value) {
        // The do-while writes at least one byte, so 0 encodes as 0x00. Example: 300 gives low
        // seven bits 0x2C plus the continuation bit, 0xAC, then 300 >>> 7 = 2 written as 0x02. The
        // unsigned shift makes negative values end after ten bytes.
        do {
            int chunk = (int) (0x7fL & value);
            value >>>= 7;
            if (value != 0L) {
                chunk |= 0x80;
            }
            stream.write(chunk);
        } while (value != 0L);
    }

    public static void writeTaggedVarint(ByteArrayOutputStream stream, int fieldNumber, long value) {
        // The key carries wire type 0 in its low three bits, so field 1 gives the key byte 0x08.
        writeVarint(stream, (long) fieldNumber << 3);
        writeVarint(stream, value);
    }

    /**
     * Same packing as storeLimbsToBytes but into four int words at offset; invertField calls it
     * twice, for limbs 0-4 into words 0-3 and limbs 5-9 into words 4-7.
     */
    public static void packLimbs(int limbOffset, int offset, int[] limbs, int[] output) {
        int v0 = limbs[limbOffset];
        int v1 = limbs[limbOffset + 1];
        int v2 = limbs[limbOffset + 2];
        int v3 = limbs[limbOffset + 3];
        int v4 = limbs[limbOffset + 4];
        int s1 = v1 << 26;
        output[offset] = v0 | s1;
        output[offset + 1] = (v1 >>> 6) | (v2 << 20);
        output[offset + 2] = (v2 >>> 12) | (v3 << 13);
        output[offset + 3] = (v3 >>> 19) | (v4 << 7);
    }

    /**
     * Chooses the first configuration with the findTmcInterface interface, a communications
     * interface and a vendor interface, failing that the first with only the first two, and null
     * when neither pass matches; the choice is logged with every configuration id.
     */
    public static UsbConfiguration findConfiguration(UsbDevice device) {
        IntRange range = Ranges.until(0, device.getConfigurationCount());
        ArrayList configurations = new ArrayList<>(CollectionsKt.sizeOrDefault(range));
        Iterator it = range.iterator();
        while (((IntRangeIterator) it).more) {
            configurations.add(device.getConfiguration(((IntIterator) it).nextInt()));
        }
        UsbConfiguration primarySelected = null;
        for (int index = 0; index < configurations.size(); index++) {
            UsbConfiguration cfg = (UsbConfiguration) configurations.get(index);
            if (findTmcInterface(cfg) != null && hasCdcInterface(cfg) && hasVendorInterface(cfg)) {
                primarySelected = cfg;
                break;
            }
        }
        if (primarySelected == null) {
            for (int index = 0; index < configurations.size(); index++) {
                UsbConfiguration cfg2 = (UsbConfiguration) configurations.get(index);
                if (findTmcInterface(cfg2) != null && hasCdcInterface(cfg2)) {
                    primarySelected = cfg2;
                    break;
                }
            }
        }
        // Used only in the log line; null when nothing was chosen.
        Integer extractedId = primarySelected != null ? Integer.valueOf(primarySelected.getId()) : null;
        ArrayList allConfigurationIds = new ArrayList<>(CollectionsKt.sizeOrDefault(configurations));
        for (int index = 0; index < configurations.size(); index++) {
            allConfigurationIds.add(Integer.valueOf(((UsbConfiguration) configurations.get(index)).getId()));
        }
        // Describes each interface of the chosen configuration through TaskDispatcher3, joined
        // with commas.
        String interfaceSummary = primarySelected != null
                ? ComposableFunctions.joinToString(Ranges.until(0, primarySelected.getInterfaceCount()), ",", null, null,
                        new TaskDispatcher3(primarySelected, 22), 30)
                : null;
        Log.i("xcertplay-usb", "carplay config chosen=" + extractedId + " available=" + allConfigurationIds + " detail=" + interfaceSummary);
        return primarySelected;
    }

    /**
     * Collects one value per distinct BitCountFunction result from
     * AudioChannelFactory.forChannelCount for each LPCM short audio descriptor; other standards
     * are ignored and a descriptor of the wrong length is logged and skipped.
     */
    public static AbstractImmutableList parseSupportedChannels(List list) {
        // Below API 31, or with a null list, AbstractImmutableList.EMPTY is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && list != null) {
            // The reversed comparator sorts by descending BitCountFunction result, and since
            // TreeSet treats comparator-equal items as duplicates, only the first value added with
            // a given result is kept.
            TreeSet supportedChannelCounts = new TreeSet<>(Comparator.comparing(new BitCountFunction()).reversed());
            for (AudioDescriptor audioDescriptor : (List<AudioDescriptor>) list) {
                // Standard 1 is AudioDescriptor.STANDARD_EDID, whose descriptors are three-byte
                // short audio descriptors.
                if (audioDescriptor.getStandard() == 1) {
                    byte[] byteArray = audioDescriptor.getDescriptor();
                    if (byteArray.length != 3) {
                        LogWrapper.warn("AudioDescriptorUtil", "Invalid SAD length: " + byteArray.length);
                        continue;
                    }
                    byte byte0 = byteArray[0];
                    // The low three bits hold channel count minus one and bits 3 to 6 the format
                    // code; byte 0x0F gives format (0x0F >> 3) & 0xF = 1 and 7 + 1 = 8 channels.
                    int channelCount = (byte0 & 7) + 1;
                    // Audio format code 1 is LPCM
                    if ((byte0 >> 3 & 0xf) == 1) {
                        supportedChannelCounts.add(AudioChannelFactory.forChannelCount(channelCount));
                    }
                }
            }
            return AbstractImmutableList.copyOf(supportedChannelCounts);
        }
        return AbstractImmutableList.EMPTY;
    }

    /**
     * True when any interface has class 255, subclass 253 and protocol 1; a configuration without
     * interfaces gives false.
     */
    public static boolean hasVendorInterface(UsbConfiguration cfg) {
        IntRange range = Ranges.until(0, cfg.getInterfaceCount());
        ArrayList interfaces = new ArrayList<>(CollectionsKt.sizeOrDefault(range));
        Iterator it = range.iterator();
        while (((IntRangeIterator) it).more) {
            interfaces.add(cfg.getInterface(((IntIterator) it).nextInt()));
        }
        if (!interfaces.isEmpty()) {
            Iterator it2 = interfaces.iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                UsbInterface iface = (UsbInterface) next;
                if (iface.getInterfaceClass() == 255 && iface.getInterfaceSubclass() == 253 && iface.getInterfaceProtocol() == 1) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * True when any interface has class 2, the USB communications class, and subclass 13; the
     * protocol is not checked.
     */
    public static boolean hasCdcInterface(UsbConfiguration cfg) {
        IntRange range = Ranges.until(0, cfg.getInterfaceCount());
        ArrayList interfaces = new ArrayList<>(CollectionsKt.sizeOrDefault(range));
        Iterator it = range.iterator();
        while (((IntRangeIterator) it).more) {
            interfaces.add(cfg.getInterface(((IntIterator) it).nextInt()));
        }
        if (interfaces.isEmpty()) {
            return false;
        }
        Iterator it2 = interfaces.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            UsbInterface iface = (UsbInterface) next;
            if (iface.getInterfaceClass() == 2 && iface.getInterfaceSubclass() == 13) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps at most the first i characters, then drops all but letters, digits, '.', '_' and '$';
     * "my-Class<T>" becomes "myClassT", and input left empty becomes "unknown".
     */
    public static String sanitizeName(int i, String str) throws IOException {
        String prefix = StringOps.take(i, str);
        StringBuilder sb = new StringBuilder();
        int len = prefix.length();
        for (int i2 = 0; i2 < len; i2++) {
            char char0 = prefix.charAt(i2);
            if (Character.isLetterOrDigit(char0) || char0 == '.' || char0 == '_' || char0 == '$') {
                sb.append(char0);
            }
        }
        String result = sb.toString();
        return result.length() == 0 ? "unknown" : result;
    }

    // Modular inverse modulo 2^255 - 19 using constant-time divsteps on 30-bit digits
    public static void invertField(int[] input, int[] output) {
        // The input is copied because reduceFinal works in place and input must stay unchanged.
        int[] reduced = new int[10];
        int[] packed = new int[8];
        int step = 0;
        copyLimbs(0, 0, input, reduced);
        // packLimbs ORs limbs together, so every limb must fit its width first.
        reduceFinal(reduced);
        packLimbs(0, 0, reduced, packed);
        packLimbs(5, 4, reduced, packed);
        int[] modulus = FIELD_ORDER_LIMBS;
        // The modulus's top word 0x7FFFFFFF has one leading zero, so bits is 255 and len30 is (285
        // - 1) / 30 = 9 digits of 30 bits, room for 270 bits.
        int numberOfLeadingZeros = Integer.numberOfLeadingZeros(modulus[7]);
        int bits = 256 - numberOfLeadingZeros;
        int len30 = (285 - numberOfLeadingZeros) / 30;
        int[] d = new int[len30];
        int[] e = new int[len30];
        int[] f = new int[len30];
        int[] g = new int[len30];
        int[] m = new int[len30];
        // d and e track how f and g relate to the input, starting at 0 and 1; f starts as the
        // modulus and g as the value to invert.
        e[0] = 1;
        BigIntHelper.toRadix30(bits, packed, g);
        BigIntHelper.toRadix30(bits, modulus, m);
        System.arraycopy(m, 0, f, 0, len30);
        // Newton iteration for the inverse of m0 modulo 2^32: an odd number is its own inverse
        // modulo 8, and each step x = (2 - m0 * x) * x doubles the correct low bits, 3 to 6, 12,
        // 24 and 48.
        int m0 = m[0];
        int inv1 = (2 - m0 * m0) * m0;
        int inv2 = (2 - m0 * inv1) * inv1;
        int inv3 = (2 - m0 * inv2) * inv2;
        int mInv = inv3 * (2 - m0 * inv3);
        // A fixed divstep count taken from the bit length, so the loop count never depends on the
        // value: bits 255 give (255 * 150964 + 99243) >>> 16 = 588, run as 20 batches of 30, 600
        // steps.
        int maxIterations = (int) (bits * 150964L + 99243L >>> 16);
        int iteration = 0;
        int delta = 0;
        while (iteration < maxIterations) {
            int fLow = f[0];
            int gLow = g[0];
            // u, v, q and r form a 2x2 transition matrix started at 2^30 times identity; each step
            // halves q and r, so after 30 steps the entries are whole integers describing the
            // batch.
            int u = 1073741824;
            int r = 1073741824;
            int v = 0;
            int q = 0;
            for (; step < 30; step++) {
                // c1 is all ones when delta is negative and c2 when g is odd; these masks steer,
                // without branches, how f is folded into g and whether f, u and v take the new
                // g-row values before g, q and r are halved.
                int c1 = delta >> 31;
                int c2 = -(gLow & 1);
                int x = gLow - ((fLow ^ c1) & c2);
                int y = q - ((u ^ c1) & c2);
                int z = r - ((v ^ c1) & c2);
                int swap = c2 & ~c1;
                delta = (delta ^ swap) + 1;
                fLow += x & swap;
                u += y & swap;
                v += swap & z;
                gLow = x >> 1;
                q = y >> 1;
                r = z >> 1;
            }
            // BigIntHelper applies the batch matrix to the full-width d and e, reducing with m and
            // mInv, and to f and g.
            int[] transition = {u, v, q, r};
            BigIntHelper.updateCoefficients(len30, d, e, transition, mInv, m);
            BigIntHelper.updateValues(len30, f, g, transition);
            // step is reset because the inner for loop reuses a variable declared outside it.
            iteration += 30;
            step = 0;
        }
        int last = len30 - 1;
        // signF is all ones when f's top digit is negative; (x ^ signF) - signF then negates each
        // digit while the carries renormalize digits to 30 bits.
        int signF = f[last] >> 31;
        int carry = 0;
        for (int k = 0; k < last; k++) {
            int value = (f[k] ^ signF) - signF + carry;
            f[k] = value & 0x3fffffff;
            carry = value >> 30;
        }
        f[last] = (f[last] ^ signF) - signF + carry;
        // One carry pass adds m where d is negative and applies f's sign; the next pass adds m
        // again if the top digit is still negative, leaving d non-negative.
        int signD = d[last] >> 31;
        int carryD = 0;
        for (int k = 0; k < last; k++) {
            int value = (d[k] + (m[k] & signD) ^ signF) - signF + carryD;
            d[k] = value & 0x3fffffff;
            carryD = value >> 30;
        }
        int signAdjusted = (d[last] = (d[last] + (signD & m[last]) ^ signF) - signF + carryD) >> 31;
        int carryAdjusted = 0;
        for (int k = 0; k < last; k++) {
            int value = d[k] + (m[k] & signAdjusted) + carryAdjusted;
            d[k] = value & 0x3fffffff;
            carryAdjusted = value >> 30;
        }
        d[last] = d[last] + (signAdjusted & m[last]) + carryAdjusted;
        // Converts the 30-bit digits back into eight 32-bit words, reusing the packed buffer.
        BigIntHelper.fromRadix30(bits, d, packed);
        BigIntHelper.equalsSmall(len30, 1, f);
        BigIntHelper.equalsSmall(len30, 0, g);
        // Unpacks words 0-3 into limbs 0-4 and words 4-7 into limbs 5-9.
        storeLimbs(0, 0, packed, output);
        storeLimbs(4, 5, packed, output);
        // Limb 9 keeps only 24 bits, since the upper half holds 127 of the element's 255 bits.
        output[9] &= 0xffffff;
    }

    /**
     * True for an event with the recorded id and flag whose timestamp lies within 8 of the
     * recorded one; a duplicate leaves the record alone, so the window stays anchored. With record
     * (5, 1000, true), (5, 1006, true) is a duplicate, while (5, 1010, true) is not and becomes
     * the new record.
     */
    public static synchronized boolean isDuplicateTimestamp(int id, long timestamp, boolean flags) {
        // Non-positive timestamps are never duplicates and are not recorded.
        if (timestamp <= 0) {
            return false;
        }
        if (lastId == id && lastFlag == flags && Math.abs(timestamp - lastTimestamp) <= 8) {
            return true;
        }
        lastId = id;
        lastTimestamp = timestamp;
        lastFlag = flags;
        return false;
    }

    /**
     * isSpaceChar adds Unicode space separators such as no-break space U+00A0, which isWhitespace
     * excludes.
     */
    public static boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    // Returns -1 when all limbs are zero, otherwise 0
    public static int isZero(int[] limbs) {
        int v = limbs[0] | limbs[1] | limbs[2] | limbs[3] | limbs[4] | limbs[5] | limbs[6] | limbs[7] | limbs[8] | limbs[9];
        // ORing v's low bit back onto v >>> 1 gives a non-negative value that is zero only when v
        // is zero, so subtracting 1 goes negative just in that case and the shift spreads the sign
        // into -1 or 0.
        return ((v >>> 1) | (v & 1)) - 1 >> 31;
    }

    /**
     * Multiplies each limb by 121666 and carries once; limbs 2, 4, 7 and 9 are trimmed to 25 bits
     * plus an incoming carry and the rest to 26 bits, so the output is not fully reduced.
     */
    public static void multiplyBy121666(int[] a, int[] result) {
        int h0 = a[0];
        int h1 = a[1];
        int h2 = a[2];
        int h3 = a[3];
        int h4 = a[4];
        int h5 = a[5];
        int h6 = a[6];
        int h7 = a[7];
        int h8 = a[8];
        int h9 = a[9];
        long product2 = h2 * 121666L;
        int limb2 = (int) product2 & 0x1ffffff;
        long product4 = h4 * 121666L;
        int limb4 = (int) product4 & 0x1ffffff;
        long product7 = h7 * 121666L;
        int limb7 = (int) product7 & 0x1ffffff;
        // Each limb's overflow passes once to the next: 2 to 3, 4 to 5, 7 to 8, then 0 to 1, 5 to
        // 6, 1 to 2, 3 to 4, 6 to 7 and 8 to 9.
        long product7Carry = product7 >> 25;
        long product9 = h9 * 121666L;
        int limb9 = (int) product9 & 0x1ffffff;
        // Overflow from limb 9 sits at 2^256, which is 2 * 19 = 38 modulo 2^255 - 19, so it enters
        // limb 0 times 38.
        long limb0 = h0 * 121666L + (product9 >> 25) * 38L;
        result[0] = (int) limb0 & 0x3ffffff;
        long limb5 = h5 * 121666L + (product4 >> 25);
        result[5] = (int) limb5 & 0x3ffffff;
        long limb1 = h1 * 121666L + (limb0 >> 26);
        result[1] = (int) limb1 & 0x3ffffff;
        long limb3 = h3 * 121666L + (product2 >> 25);
        result[3] = (int) limb3 & 0x3ffffff;
        long limb6 = h6 * 121666L + (limb5 >> 26);
        result[6] = (int) limb6 & 0x3ffffff;
        long limb8 = h8 * 121666L + product7Carry;
        result[8] = (int) limb8 & 0x3ffffff;
        result[2] = (int) (limb1 >> 26) + limb2;
        result[4] = limb4 + (int) (limb3 >> 26);
        result[7] = limb7 + (int) (limb6 >> 26);
        result[9] = limb9 + (int) (limb8 >> 26);
    }

    // Karatsuba-style multiplication of two field elements in 10-limb form
    public static void fieldMultiply(int[] a, int[] b, int[] result) {
        int a0 = a[0];
        int b0 = b[0];
        int a1 = a[1];
        int b1 = b[1];
        int a2 = a[2];
        int b2 = b[2];
        int a3 = a[3];
        int b3 = b[3];
        int a4 = a[4];
        int b4 = b[4];
        int a5 = a[5];
        int b5 = b[5];
        int a6 = a[6];
        int b6 = b[6];
        int a7 = a[7];
        int b7 = b[7];
        int a8 = a[8];
        int b8 = b[8];
        int a9 = a[9];
        int b9 = b[9];
        // low0 to low8 are the schoolbook coefficients of the two lower halves, limbs 0-4, each
        // holding 128 bits.
        long x0 = a0;
        long y0 = b0;
        long low0 = x0 * y0;
        long y1 = b1;
        long x1 = a1;
        long low1 = x1 * y0 + x0 * y1;
        long y2 = b2;
        long x2 = a2;
        long low2 = x2 * y0 + (x1 * y1 + x0 * y2);
        long y3 = b3;
        long x3 = a3;
        long low3 = MathKt.mulAdd(x3, y0, x0 * y3, x2 * y1 + x1 * y2 << 1);
        long y4 = b4;
        long x4 = a4;
        long low4 = MathKt.mulAdd(x4, y0, x3 * y1 + (x1 * y3 + x0 * y4), x2 * y2 << 1);
        long low5 = x4 * y1 + (x3 * y2 + (x2 * y3 + x1 * y4)) << 1;
        long low6 = x3 * y3 + (x4 * y2 + x2 * y4 << 1);
        long low7 = x4 * y3 + x3 * y4;
        long low8 = x4 * y4 << 1;
        long x5 = a5;
        long y5 = b5;
        // high0 to high4 are the upper halves' coefficients, limbs 5-9, kept as far as needed; the
        // higher ones fold straight into t0 to t3.
        long high0 = x5 * y5;
        long y6 = b6;
        long x6 = a6;
        long high1 = x6 * y5 + x5 * y6;
        long y7 = b7;
        long x7 = a7;
        long high2 = x7 * y5 + (x6 * y6 + x5 * y7);
        long y8 = b8;
        long x8 = a8;
        long high3 = MathKt.mulAdd(x8, y5, x5 * y8, x7 * y6 + x6 * y7 << 1);
        long y9 = b9;
        long x9 = a9;
        long high4 = MathKt.mulAdd(x9, y5, x8 * y6 + (x6 * y8 + x5 * y9), x7 * y7 << 1);
        // Coefficients landing at 2^256 or above wrap to the bottom times 38, or 76 where the limb
        // positions add an extra factor of 2; the << 1 terms do the same for pairs inside the
        // range, since limb widths alternate between 25 and 26 bits.
        long t0 = low0 - (y6 * x9 + (x8 * y7 + (x7 * y8 + x6 * y9))) * 76L;
        long t1 = low1 - (x8 * y8 + (y7 * x9 + x7 * y9 << 1)) * 38L;
        long t2 = low2 - (x9 * y8 + x8 * y9) * 38L;
        long t3 = low3 - y9 * x9 * 76L;
        long t5 = low5 - high0;
        long t6 = low6 - high1;
        long t7 = low7 - high2;
        long t8 = low8 - high3;
        int sumA3 = a3 + a8;
        int sumA4 = a4 + a9;
        int sumB4 = b4 + b9;
        // sx and sy add each operand's upper half to its lower half; their product minus the
        // separate low and high products gives the cross terms.
        long sx0 = a0 + a5;
        long sy0 = b0 + b5;
        long mid0 = sx0 * sy0;
        long sy1 = b1 + b6;
        long sx1 = a1 + a6;
        long mid1 = sx1 * sy0 + sx0 * sy1;
        long sy2 = b2 + b7;
        long sx2 = a2 + a7;
        long mid2 = sx2 * sy0 + (sx1 * sy1 + sx0 * sy2);
        long sy3 = b3 + b8;
        long sx3 = sumA3;
        long mid3 = MathKt.mulAdd(sx3, sy0, sx0 * sy3, sx2 * sy1 + sx1 * sy2 << 1);
        long sy4 = sumB4;
        long sx4 = sumA4;
        long mid4 = MathKt.mulAdd(sx4, sy0, sx3 * sy1 + (sx1 * sy3 + sx0 * sy4), sx2 * sy2 << 1);
        long m8 = mid3 - t3 + t8;
        int limb8 = (int) m8 & 0x3ffffff;
        long m9 = mid4 - low4 - high4 + (m8 >> 26);
        int limb9 = (int) m9 & 0x1ffffff;
        // Final carry pass: each limb is masked to 26 or 25 bits and its excess carried on, with
        // limb 9's excess folded into limb 0 times 38, so the limbs end near but not strictly
        // within their widths.
        long c0 = ((m9 >> 25) + (sy1 * sx4 + (sx3 * sy2 + (sx2 * sy3 + sx1 * sy4)) << 1) - t5) * 38L + t0;
        result[0] = (int) c0 & 0x3ffffff;
        long c1 = (sx3 * sy3 + (sy2 * sx4 + sx2 * sy4 << 1) - t6) * 38L + t1 + (c0 >> 26);
        result[1] = (int) c1 & 0x3ffffff;
        long c2 = (sx4 * sy3 + sx3 * sy4 - t7) * 38L + t2 + (c1 >> 26);
        result[2] = (int) c2 & 0x1ffffff;
        long c3 = ((sy4 * sx4 << 1) - t8) * 38L + t3 + (c2 >> 25);
        result[3] = (int) c3 & 0x3ffffff;
        long c4 = MathKt.mulAdd(high4, 38L, low4, c3 >> 26);
        result[4] = (int) c4 & 0x1ffffff;
        long c5 = mid0 - t0 + t5 + (c4 >> 25);
        result[5] = (int) c5 & 0x3ffffff;
        long c6 = mid1 - t1 + t6 + (c5 >> 26);
        result[6] = (int) c6 & 0x3ffffff;
        long c7 = mid2 - t2 + t7 + (c6 >> 26);
        result[7] = (int) c7 & 0x1ffffff;
        long c8 = (c7 >> 25) + limb8;
        result[8] = (int) c8 & 0x3ffffff;
        result[9] = limb9 + (int) (c8 >> 26);
    }

    /**
     * Negates limb-wise without carrying, giving the field negation in unreduced form.
     */
    public static void negate(int[] limbs, int[] output) {
        for (int i = 0; i < 10; i++) {
            output[i] = -limbs[i];
        }
    }

    /**
     * high is bit 23 of limb 9, bit 254 overall; the first pass adds 19 times high along with 19
     * times any bits above 2^255, the second takes that 19 away again, so the net change is a
     * multiple of the modulus and the limbs end within their widths.
     */
    public static void reduceFinal(int[] opp) {
        int high = opp[9] >>> 23 & 1;
        reduceCarry(high, opp);
        reduceCarry(-high, opp);
    }

    /**
     * Writes the field element 1 across all ten limbs.
     */
    public static void setOne(int[] output) {
        output[0] = 1;
        for (int i = 1; i < 10; i++) {
            output[i] = 0;
        }
    }

    /**
     * Parses a line of the form DIPLAY_HOTSPOT_JOIN_V1|STATE|id|flag; any deviation yields UNKNOWN
     * with a null id and false.
     */
    public static HotspotJoinResult parseHotspotJoinStatus(String text) {
        HotspotJoinState unknownState = HotspotJoinState.UNKNOWN;
        if (text != null) {
            String trimmed = StringOps.trim(text).toString();
            // Splitting is capped at 6 parts, so a line with extra separators still fails the
            // exact count of 4.
            List parts = StringOps.split(trimmed, new char[]{'|'}, 0, 6);
            // The flag field must be exactly "0" or "1"; "1" becomes the boolean in the result.
            if (parts.size() == 4 && ObjectUtils.areEqual(parts.get(0), "DIPLAY_HOTSPOT_JOIN_V1")
                    && ArrayUtils.toSet(new String[]{"0", "1"}).contains(parts.get(3))) {
                EntryList entries = HotspotJoinState.entries;
                EnumIterator iterator = new EnumIterator(entries, 0);
                HotspotJoinState state = null;
                // Matches the state by exact, case-sensitive enum name.
                while (iterator.hasNext()) {
                    HotspotJoinState candidate = (HotspotJoinState) iterator.next();
                    if (ObjectUtils.areEqual(candidate.name(), parts.get(1))) {
                        state = candidate;
                        break;
                    }
                }
                if (state == null) {
                    return new HotspotJoinResult(unknownState, null, false);
                }
                String repairId = (String) parts.get(2);
                String validId = isUuid(repairId) ? repairId : null;
                // The id field must be "-" or a lowercase UUID, and READY or APPLIED require a
                // UUID; READY with "-" is rejected, while another known state with "-" returns a
                // null id.
                if (!ObjectUtils.areEqual(parts.get(2), "-") && validId == null
                        || ArrayUtils.toSet(new HotspotJoinState[]{HotspotJoinState.READY, HotspotJoinState.APPLIED}).contains(state)
                        && validId == null) {
                    return new HotspotJoinResult(unknownState, null, false);
                }
                return new HotspotJoinResult(state, validId, ObjectUtils.areEqual(parts.get(3), "1"));
            }
        }
        return new HotspotJoinResult(unknownState, null, false);
    }

    /**
     * Returns an ActionModeStarter for the current View, rebuilt only when that View changes, and
     * registers a disposable effect keyed on the bridge so BridgeDisposeEffect runs again for each
     * new bridge.
     */
    public static final ActionModeStarter bindCompositionLocals(Action2 callback, BitWriter restartGroup, int i) {
        View view = (View) restartGroup.consume(PresetHolder.LOCAL_VIEW);
        boolean viewChanged = restartGroup.changed(view);
        Object L = restartGroup.rememberedValue();
        Object state2 = ComposerMarkers.a;
        // ComposerMarkers.a is the empty-slot marker, so the first composition also creates the
        // value.
        if (viewChanged || L == state2) {
            L = new ActionModeStarter(view, null, callback);
            restartGroup.updateRememberedValue(L);
        }
        ActionModeStarter bridge = (ActionModeStarter) L;
        boolean bridgeChanged = restartGroup.changedInstance(bridge);
        Object L2 = restartGroup.rememberedValue();
        // The effect object sits in its own slot and is rebuilt only when the bridge instance
        // changes.
        if (bridgeChanged || L2 == state2) {
            L2 = new BridgeDisposeEffect(bridge, 3);
            restartGroup.updateRememberedValue(L2);
        }
        EffectRunner.disposableEffect(bridge, (Callback1) L2, restartGroup);
        return bridge;
    }

    /**
     * Removes from the end of the list, giving LIFO order; null when the stack is null or empty.
     */
    public static final AbstractSubscriber popNode(ObjectArrayList stack) {
        if (stack != null) {
            int size = stack.size;
            if (size != 0) {
                size--;
                return (AbstractSubscriber) stack.removeAt(size);
            }
        }
        return null;
    }

    /**
     * Reads a symmetric table: the smaller count selects a row start in PAIR_TABLE_OFFSETS and the
     * larger count is added, so (3, 1) and (1, 3) both read entry 176 + 3 = 179.
     */
    public static long getSortOrder(int countA, int countB) {
        long[] values = MJniInvoker.mSortOrder;
        int smaller = countA < countB ? countA : countB;
        return values[PAIR_TABLE_OFFSETS[smaller] + (countA <= countB ? countB : countA)];
    }

    /**
     * Loops because InputStream.read may return fewer bytes than asked; end of stream before
     * length bytes goes to DebugLog.invalidState and null is returned. Length 0 returns an empty
     * array without reading.
     */
    public static byte[] readBytes(InputStream stream, int length) throws IOException {
        byte[] buffer = new byte[length];
        int read;
        for (int offset = 0; offset < length; offset += read) {
            read = stream.read(buffer, offset, length - offset);
            if (read < 0) {
                DebugLog.invalidState(TextHelpers.concatInt("Not enough bytes to read: ", length));
                return null;
            }
        }
        return buffer;
    }

    /**
     * Inflates compressedSize bytes of zlib-format data into an array of uncompressedSize bytes,
     * throwing IllegalStateException when the stream ends early, the data is malformed, the
     * consumed count differs, or the inflater has not reached the end of its data.
     */
    public static byte[] inflateStream(FileInputStream stream, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        byte[] output;
        try {
            output = new byte[uncompressedSize];
            byte[] buffer = new byte[2048];
            int totalRead = 0;
            int totalInflated = 0;
            // Stops once the inflater reports the end, needs a preset dictionary, or
            // compressedSize bytes have been fed.
            while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
                int read = stream.read(buffer);
                if (read < 0) {
                    String message = "Invalid zip data. Stream ended after " + totalRead + " bytes. Expected " + compressedSize + " bytes";
                    throw new IllegalStateException(message);
                }
                inflater.setInput(buffer, 0, read);
                // Output goes at totalInflated with only the remaining room, so inflate never
                // writes past uncompressedSize.
                int remaining = uncompressedSize - totalInflated;
                try {
                    totalInflated += inflater.inflate(output, totalInflated, remaining);
                    totalRead += read;
                } catch (DataFormatException e) {
                    String message = e.getMessage();
                    throw new IllegalStateException(message);
                }
            }
            // Reads are up to 2048 bytes each, so a read going past compressedSize also ends here
            // with an exception.
            if (totalRead != compressedSize) {
                String message = "Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalRead;
                throw new IllegalStateException(message);
            }
            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            // end() frees the inflater's native memory on every path, including the exceptions
            // above.
            inflater.end();
        }
        return output;
    }

    // Packs two floats into one long, first in the high 32 bits
    public static final long packFloats(float first, float second) {
        // Raw bits keep NaN payloads unchanged, and the mask stops the low half's sign extension
        // from overwriting the high half; 1f and 2f pack to 0x3F80000040000000.
        long high = Float.floatToRawIntBits(first);
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    // Reads up to count chunks, each prefixed by a big-endian 16-bit length
    public static ArrayList readLengthPrefixedChunks(byte[] data, int offset, int count) {
        // Each chunk is copied out; reading stops when a length prefix or chunk body would run
        // past the array. Data {0, 2, 'a', 'b', 0, 5, 'x'} with count 2 gives only "ab", since the
        // second chunk claims 5 bytes but 1 remains.
        ArrayList chunks = new ArrayList<>(count);
        int index = 0;
        while (index < count) {
            int start = offset + 2;
            if (start > data.length) {
                break;
            }
            index++;
            int high = (data[offset] & 0xff) << 8;
            offset++;
            // offset becomes the end of this chunk, where the next length prefix begins.
            offset = (data[offset] & 0xff | high) + start;
            if (offset > data.length) {
                break;
            }
            chunks.add(ArrayUtils.copyOfRange(data, start, offset));
        }
        return chunks;
    }

    /**
     * Restartable composable entry: it computes dirty bits for both parameters, runs
     * bridgedContentImpl unless neither changed, and registers BridgeRestarter so the group can
     * recompose on its own.
     */
    public static final void bridgedContent(Condition modifier, ScrollConsumer content, BitWriter composer, int changed) {
        composer.startRestartGroup(2064964257);
        int dirty;
        // Bits 1-3 describe modifier and bits 4-6 content; when the caller gave no state there,
        // the composer is asked, with 4 or 32 meaning changed and 2 or 16 unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        // 18 is 0x12, both parameters unchanged with bit 0 clear; only then may the body be
        // skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Shifts content's bits three places into the third slot (0x380) and fills the middle
            // slot with 0x30, which bridgedContentImpl checks against a null value, so it skips
            // asking the composer there.
            bridgedContentImpl(modifier, content, composer, dirty << 3 & 0x380 | (dirty & 0xe | 0x30));
        } else {
            composer.skipToGroupEnd();
        }
        DispatchState scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter keeps the original changed value, not dirty, for the next
            // recomposition.
            scope.updateBlock = new BridgeRestarter(modifier, content, changed, 0);
        }
    }

    /**
     * Big-endian counterpart of readIntLe: the first byte becomes the top 8 bits.
     */
    public static int readIntBe(byte[] data, int offset) {
        int high = (data[offset] & 0xff) << 24 | (data[offset + 1] & 0xff) << 16 | (data[offset + 2] & 0xff) << 8;
        return data[offset + 3] & 0xff | high;
    }

    /**
     * Remembers a MutableState holder and a StateUpdateAction writing to it, binds an
     * ActionModeStarter through bindCompositionLocals, and provides it as
     * BridgeLocals.LOCAL_BRIDGE to the BridgeContent lambda.
     */
    public static final void bridgedContentImpl(Condition modifier, ScrollConsumer content, BitWriter composer, int changed) {
        composer.startRestartGroup(771959668);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(null) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // 146 is 0x92: all three slots unchanged (2, 16 and 128) with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The two rememberedValue calls read consecutive slots, so their order must stay the
            // same in every composition.
            Object remembered = composer.rememberedValue();
            Object empty = ComposerMarkers.a;
            if (remembered == empty) {
                StateObject policy = ReadableState.DEFAULT_POLICY;
                MutableState state = new MutableState(null, policy);
                composer.updateRememberedValue(state);
                remembered = state;
            }
            MutableState holder = (MutableState) remembered;
            Object callback = composer.rememberedValue();
            if (callback == empty) {
                callback = new StateUpdateAction(holder, 0);
                composer.updateRememberedValue(callback);
            }
            // bindCompositionLocals reads further slots of its own, so it has to come after both
            // remembers.
            ActionModeStarter bridge = bindCompositionLocals((Action2) callback, composer, 0);
            ThemeProvider.provide(BridgeLocals.LOCAL_BRIDGE.provides(bridge),
                    ModifierUtils.composableLambda(-291176396, new BridgeContent(modifier, holder, content, 1), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        DispatchState scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new BridgeRestarter(modifier, content, changed, 1);
        }
    }

    /**
     * Sums length bytes lowest first into a long; bytes 0x34 and 0x12 with length 2 give 0x1234.
     */
    public static long readLongLe(InputStream stream, int length) throws IOException {
        byte[] bytes = readBytes(stream, length);
        long value = 0L;
        for (int index = 0; index < length; index++) {
            value += (long) (bytes[index] & 0xff) << index * 8;
        }
        return value;
    }

    /**
     * Adds limb-wise without carrying, so limbs may grow past their widths until a later multiply
     * or reduceCarry.
     */
    public static void addLimbs(int[] a, int[] b, int[] result) {
        for (int i = 0; i < 10; i++) {
            result[i] = a[i] + b[i];
        }
    }

    // Propagates carries through all limbs, folding the top bits back in times 19
    public static void reduceCarry(int sign, int[] opp) {
        // Besides sign multiples of 19, the bits of limb 9 above its low 24 (weight 2^255, which
        // is 19 modulo the field order) fold into limb 0 times 19.
        int h9 = opp[9];
        int top = 0xffffff & h9;
        // h9 >> 24 is arithmetic, so a negative limb 9 folds back a negative multiple of 19.
        long l = (long) (((h9 >> 24) + sign) * 19) + opp[0];
        opp[0] = (int) l & 0x3ffffff;
        l = (l >> 26) + opp[1];
        opp[1] = (int) l & 0x3ffffff;
        l = (l >> 26) + opp[2];
        opp[2] = (int) l & 0x1ffffff;
        l = (l >> 25) + opp[3];
        opp[3] = (int) l & 0x3ffffff;
        l = (l >> 26) + opp[4];
        opp[4] = (int) l & 0x1ffffff;
        l = (l >> 25) + opp[5];
        opp[5] = (int) l & 0x3ffffff;
        l = (l >> 26) + opp[6];
        opp[6] = (int) l & 0x3ffffff;
        l = (l >> 26) + opp[7];
        opp[7] = 0x1ffffff & (int) l;
        l = (l >> 25) + opp[8];
        opp[8] = 0x3ffffff & (int) l;
        // Limb 9 keeps its low 24 bits and takes the last carry without a further fold.
        opp[9] = top + (int) (l >> 26);
    }

    /**
     * Pushes the head node of each layout child in reverse order, so popNode returns them first
     * child first.
     */
    public static final void addChildHeads(ObjectArrayList objectArrayList, AbstractSubscriber baseView) {
        ItemVector children = requireLayoutNode(baseView).children();
        int index = children.size - 1;
        Object[] objArr = children.content;
        // Guards the read at size - 1; with size 0 the loop does not run.
        if (index < objArr.length) {
            for (; index >= 0; index--) {
                objectArrayList.add(((LayoutTreeNode) objArr[index]).nodes.head);
            }
        }
    }

    // Removes the entry from a compact hash table and returns its index, or -1 if absent
    public static int findHashIndex(Object key, Object value, int mask, Object table, int[] next, Object[] keys, Object[] values) {
        // table maps hash & mask to a 1-based entry pointer, 0 meaning empty; each next word holds
        // the entry's hash bits outside mask and, inside mask, the 1-based pointer to the
        // following entry or 0. The key must match by equals and, when values is not null, the
        // value too.
        int hash = HashUtils.smear(key);
        int tableIndex = hash & mask;
        int entryPointer = getByIndex(tableIndex, table);
        if (entryPointer != 0) {
            int prefixMask = ~mask;
            int hashPrefix = hash & prefixMask;
            int previous = -1;
            while (true) {
                // Pointers are 1-based so 0 can mean none; this turns one into a 0-based index.
                entryPointer--;
                int entry = next[entryPointer];
                // Comparing the stored upper hash bits first skips equals calls on most
                // non-matching entries.
                if ((entry & prefixMask) == hashPrefix && ObjectEquality.areEqual(key, keys[entryPointer])
                        && (values == null || ObjectEquality.areEqual(value, values[entryPointer]))) {
                    // Unlinking puts this entry's successor where the pointer to it was: in the
                    // bucket head when it came first, otherwise in the predecessor's low bits
                    // through conditionalSelect, which keeps that word's own hash bits.
                    int newNext = entry & mask;
                    if (previous == -1) {
                        setByIndex(tableIndex, table, newNext);
                        return entryPointer;
                    }
                    next[previous] = conditionalSelect(next[previous], newNext, mask);
                    return entryPointer;
                }
                int following = entry & mask;
                if (following == 0) {
                    return -1;
                }
                previous = entryPointer;
                entryPointer = following;
            }
        }
        return -1;
    }

    /**
     * Builds eight TXT pairs in fixed insertion order; features is the low 32 bits in hex, then
     * ",0x" and the high 32 bits when they are nonzero, so a value 0x100000002 gives "0x2,0x1".
     */
    public static LinkedHashMap buildTxtRecord(AirPlayConfig config, WorkerParametersHolder coordinates) {
        KeyValue var2 = new KeyValue("deviceid", config.deviceId);
        long var4;
        if (config.useAlternateFeatures) {
            var4 = 417987798242L;
        } else {
            var4 = 418060152546L;
        }
        long lowBits = 0xffffffffL & var4;
        // checkRadix rejects radixes outside 2..36 before Long.toString is used.
        checkRadix(16);
        String var7 = "0x".concat(Long.toString(lowBits, 16));
        long highBits = var4 >>> 32;
        if (highBits != 0L) {
            checkRadix(16);
            var7 = TextHelpers.concat3(var7, ",0x", Long.toString(highBits, 16));
        }
        KeyValue[] pairs = new KeyValue[8];
        pairs[0] = var2;
        pairs[1] = new KeyValue("features", var7);
        pairs[2] = new KeyValue("flags", "0x4");
        pairs[3] = new KeyValue("model", config.model);
        pairs[4] = new KeyValue("srcvers", config.sourceVersion);
        pairs[5] = new KeyValue("protovers", "1.1");
        pairs[6] = new KeyValue("pi", coordinates.pairingId);
        pairs[7] = new KeyValue("pk", AppUtilsKt.encode(coordinates.publicKey));
        return MapUtils.linkedMapOf(pairs);
    }

    /**
     * Schedules a NodeChangeTask keyed by the layout node's id, only when that node is not
     * deactivated, the feature flag is on, and the owner has a change tracker.
     */
    public static final void notifyNodeChanged(AbstractSubscriber node) {
        LayoutTreeNode layoutNode = requireLayoutNode(node);
        if (!layoutNode.deactivated) {
            AndroidOwnerView owner = OwnerLookup.requireOwner(layoutNode);
            if (AndroidOwnerView.featureEnabled()) {
                ChangeTracker tracker = owner.changeTracker;
                if (tracker != null) {
                    tracker.platform.dispatcher.schedule(layoutNode.id, new NodeChangeTask(tracker, layoutNode));
                }
            }
        }
    }

    /**
     * True on a change of source; within one source, on a change of title, subtitle, group or
     * itemId whose previous value was set, or on a new contentId whose position dropped from over
     * 15 s to under 3 s.
     */
    public static final boolean hasSignificantChange(MediaInfo previous, MediaInfo current) {
        if (ObjectUtils.areEqual(previous.source, current.source)) {
            String title = previous.title;
            // A null previous value never counts as a change, even when the current one is set.
            if (title != null && !title.equals(current.title)) {
                return true;
            }
            String subtitle = previous.subtitle;
            if (subtitle != null && !subtitle.equals(current.subtitle)) {
                return true;
            }
            String group = previous.group;
            if (group != null && !group.equals(current.group)) {
                return true;
            }
            Long itemId = previous.itemId;
            if (itemId != null && !itemId.equals(current.itemId)) {
                return true;
            }
            // A new contentId alone is not enough: positions 20000 then 1000 ms count, while 20000
            // then 5000 ms do not.
            if (!ObjectUtils.areEqual(previous.contentId, current.contentId)) {
                Number previousPosition = previous.positionMs;
                if (previousPosition != null && previousPosition.longValue() > 15000L) {
                    Number currentPosition = current.positionMs;
                    if (currentPosition != null && currentPosition.longValue() < 3000L) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns the node's coordinator, or the one it wraps when the node is that coordinator's tail
     * and kind asks to include self in traversal.
     */
    public static final TextLayoutResultValue findCoordinator(AbstractSubscriber node, int kind) {
        TextLayoutResultValue coordinator = node.node.coordinator;
        if (coordinator.getTail() != node || !NodeKinds.includeSelfInTraversal(kind)) {
            return coordinator;
        }
        return coordinator.wrapped;
    }

    /**
     * Computes a + b and a - b limb-wise without carrying; each pair is read into locals first, so
     * sum or difference may share an array with a or b.
     */
    public static void sumAndDifference(int[] a, int[] b, int[] sum, int[] difference) {
        for (int i = 0; i < 10; i++) {
            int first = a[i];
            int second = b[i];
            sum[i] = first + second;
            difference[i] = first - second;
        }
    }

    /**
     * Fails when the node, or the tail of the coordinator found with kind 2, is not attached.
     */
    public static final TextLayoutResultValue requireLayoutCoordinates(AbstractSubscriber node) {
        if (!node.node.attached) {
            Checks.fail("Cannot get LayoutCoordinates, Modifier.Node is not attached.");
        }
        TextLayoutResultValue coordinator = findCoordinator(node, 2);
        if (!coordinator.getTail().attached) {
            Checks.fail("LayoutCoordinates is not attached.");
        }
        return coordinator;
    }

    /**
     * Needs bit 2 in kinds; returns the node itself if it measures, or else the first
     * MeasuringModifier along its delegate chain, entering nested delegating nodes that also have
     * bit 2 and otherwise moving on through child.
     */
    public static final MeasuringModifier asLayoutModifierNode(AbstractSubscriber node) {
        if ((node.kinds & 2) != 0) {
            if (node instanceof MeasuringModifier) {
                return (MeasuringModifier) node;
            }
            if (node instanceof DelegatingModifierNode) {
                AbstractSubscriber current = ((DelegatingModifierNode) node).delegate;
                while (current != null) {
                    if (current instanceof MeasuringModifier) {
                        return (MeasuringModifier) current;
                    }
                    if (current instanceof DelegatingModifierNode && (current.kinds & 2) != 0) {
                        current = ((DelegatingModifierNode) current).delegate;
                        continue;
                    }
                    current = current.child;
                }
            }
        }
        return null;
    }

    /**
     * Fails with an IllegalStateException from TextHelpers when the node has no coordinator.
     */
    public static final LayoutTreeNode requireLayoutNode(AbstractSubscriber node) {
        TextLayoutResultValue coordinator = node.node.coordinator;
        if (coordinator == null) {
            throw TextHelpers.illegalState("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return coordinator.layoutNode;
    }

    /**
     * -2 passes through unchanged, -1 becomes capacity 0 with DROP_OLDEST, other non-negative
     * sizes use SUSPEND, and any other negative value is rejected.
     */
    public static DataFlow withBuffer(DataFlow flow, int capacity) {
        if (capacity < 0 && capacity != -2 && capacity != -1) {
            ErrorHelper.invalidArgument(TextHelpers.concatInt("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was ", capacity));
            return null;
        }
        OverflowStrategy overflow;
        if (capacity == -1) {
            capacity = 0;
            overflow = OverflowStrategy.DROP_OLDEST;
        } else {
            overflow = OverflowStrategy.SUSPEND;
        }
        boolean fusible = flow instanceof FusibleDataFlow;
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        // Fusible flows merge the buffer settings into themselves instead of adding another
        // operator layer.
        if (fusible) {
            return ((FusibleDataFlow) flow).fuse(context, capacity, overflow);
        }
        return new BufferedFlowOperator(flow, context, capacity, overflow);
    }

    public static final AndroidOwnerView requireNodeOwner(AbstractSubscriber node) {
        AndroidOwnerView owner = requireLayoutNode(node).owner;
        if (owner == null) {
            throw TextHelpers.illegalState("This node does not have an owner.");
        }
        return owner;
    }

    // Writes a length-delimited protobuf field
    public static void writeTaggedBytes(ByteArrayOutputStream stream, int fieldNumber, byte[] bytes) throws IOException {
        // Key with wire type 2, then the length as a varint, then the bytes; field 2 with three
        // bytes writes 0x12, 0x03 and the bytes.
        writeVarint(stream, (long) fieldNumber << 3 | 2L);
        writeVarint(stream, bytes.length);
        stream.write(bytes);
    }

    /**
     * Checks the three ids for blankness and the six PEM arrays for emptiness, reporting the first
     * failure through DebugLog.invalidArgument and returning null; otherwise wraps all nine
     * values.
     */
    public static IdentityMaterial createIdentityMaterial(String hostId, String systemBuid, String wifiMacAddress, byte[] pem1,
            byte[] pem2, byte[] pem3, byte[] pem4, byte[] pem5, byte[] pem6) {
        if (StringOps.isBlank(hostId)) {
            DebugLog.invalidArgument("hostId must not be blank");
            return null;
        }
        if (StringOps.isBlank(systemBuid)) {
            DebugLog.invalidArgument("systemBuid must not be blank");
            return null;
        }
        if (StringOps.isBlank(wifiMacAddress)) {
            DebugLog.invalidArgument("wifiMacAddress must not be blank");
            return null;
        }
        Iterator iterator = ArrayLists.asList(new byte[][]{pem1, pem2, pem3, pem4, pem5, pem6}).iterator();
        while (iterator.hasNext()) {
            if (((byte[]) iterator.next()).length == 0) {
                DebugLog.invalidArgument("PEM material must not be empty");
                return null;
            }
        }
        return new IdentityMaterial(hostId, systemBuid, wifiMacAddress, pem1, pem2, pem3, pem4, pem5, pem6);
    }

    /**
     * Returns the line's position from the measure result when recorded there; otherwise places
     * the child for alignment and adds the child's offset along the line's axis to its alignment
     * position. Integer.MIN_VALUE means no position.
     */
    public static final int calculateAlignmentLine(SessionHolder placeable, AlignmentLine line) {
        SessionHolder child = placeable.child();
        if (child == null) {
            Checks.fail("Child of " + placeable + " cannot be null when calculating alignment line");
        }
        // A present key with a null value falls through to MIN_VALUE without asking the child.
        if (placeable.measureResult().getHeaders().containsKey(line)) {
            Integer position = (Integer) placeable.measureResult().getHeaders().get(line);
            if (position != null) {
                return position;
            }
        } else {
            int linePosition = child.alignmentPosition(line);
            if (linePosition != Integer.MIN_VALUE) {
                // The flags are set only around replace(), so that placement runs in alignment
                // mode and normal placement resumes afterwards.
                child.shallowPlacing = true;
                placeable.placingForAlignment = true;
                placeable.replace();
                child.shallowPlacing = false;
                placeable.placingForAlignment = false;
                // The position packs x in the high and y in the low 32 bits
                return linePosition + (int) (line instanceof HorizontalLine ? child.position() & 0xffffffffL : child.position() >> 32);
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * A DispatchedTask is dispatched when its dispatcher asks for it and otherwise run on this
     * thread's event loop; any other continuation is resumed directly.
     */
    public static final void resumeCancellable(CompletionCallback continuation, Object result) {
        if (continuation instanceof DispatchedTask) {
            DispatchedTask task = (DispatchedTask) continuation;
            Dispatcher2 dispatcher = task.dispatcher;
            ContinuationImpl delegate = task.continuation;
            Throwable failure = Results.exceptionOrNull(result);
            Object state;
            if (failure == null) {
                state = result;
            } else {
                // Failures are wrapped so the task carries the exception as its state.
                state = new CauseWrapper(failure, false);
            }
            // resumeMode 1 is stored with the state so the task resumes in that mode when it runs
            // later.
            if (dispatcher.needsDispatch(delegate.getContext())) {
                task.state = state;
                task.resumeMode = 1;
                dispatcher.dispatch(delegate.getContext(), task);
                return;
            }
            EventLoop loop = ThreadLoops.current();
            // At a use count of 2^32 or more the task is queued on the loop rather than run in a
            // nested frame.
            if (loop.useCount >= 4294967296L) {
                task.state = state;
                task.resumeMode = 1;
                loop.enqueue(task);
            } else {
                loop.incrementUseCount(true);
                try {
                    // A job that is no longer active turns the resume into a failure with its
                    // cancellation exception.
                    Job job = (Job) delegate.getContext().get(ContextKeys.JOB);
                    if (job != null && !job.isActive()) {
                        task.resumeWith(Failures.createFailure(job.cancellationException()));
                    } else {
                        Object countOrElement = task.countOrElement;
                        CoroutineContext2 context = delegate.getContext();
                        // Installs the task's thread-context elements around the resume and
                        // restores them afterwards, unless an undispatched coroutine keeps that
                        // clearing for itself.
                        Object oldValue = ContextUtils.updateContext(context, countOrElement);
                        UndispatchedCoroutine undispatched;
                        if (oldValue != ContextUtils.NO_THREAD_ELEMENTS) {
                            undispatched = ThreadContexts.updateUndispatched(delegate, context, oldValue);
                        } else {
                            undispatched = null;
                        }
                        try {
                            delegate.resumeWith(result);
                        } finally {
                            if (undispatched == null || undispatched.clearThreadContext()) {
                                ContextUtils.restoreContext(context, oldValue);
                            }
                        }
                    }
                    // Drains events queued during the resume before the use count is released.
                    while (loop.processNextEvent()) {}
                } catch (Throwable e1) {
                    try {
                        task.handleFatalException(e1);
                    } catch (Throwable e2) {
                        loop.decrementUseCount(true);
                        throw e2;
                    }
                }
                // Reached after success or a handled failure; with the decrement before
                // rethrowing, the count drops exactly once per increment.
                loop.decrementUseCount(true);
            }
            return;
        }
        continuation.resumeWith(result);
    }

    /**
     * Accepts radix 2 through 36, the range Long.toString supports; otherwise throws
     * IllegalArgumentException naming the radix and the range.
     */
    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(StringBuilders.of(radix, "radix ", " was not in valid range ")
                    .append(new IntRange(2, 36, 1)).toString());
        }
    }

    /**
     * Passes the sink a result built from the exchange and a snapshot of its fields, then calls
     * callback with System.nanoTime, taken after the sink returns.
     */
    public static final void deliverResult(PendingExchange exchange, ExchangeSink sink, Callback1 callback) {
        ExchangeSnapshot snapshot = new ExchangeSnapshot(exchange.source, exchange.target, exchange.options, exchange.extras,
                exchange.origin.value);
        int code = exchange.code;
        String message = exchange.message;
        sink.accept(CoreHelpers.buildResult(code, exchange.payload, exchange.metadata, null, snapshot, message, 920));
        callback.invoke(new NanoTimestamp(System.nanoTime()));
    }

    // Copies src into dest where the mask bits are set
    public static void conditionalCopy(int mask, int srcOffset, int[] src, int[] dest) {
        for (int index = 0; index < 10; index++) {
            int destValue = dest[index];
            // mask must be 0 or -1: with -1 each dest limb becomes src[srcOffset + index], with 0
            // it stays, and every limb is read and written either way.
            dest[index] = destValue ^ (src[srcOffset + index] ^ destValue) & mask;
        }
    }

    // Subtracts amount from both packed floats, clamping each at zero
    public static final long insetPacked(long packed, float amount) {
        // Example: packed width 10 and height 3 with amount 5 give 5 and 0.
        float first = Math.max(0.0F, Float.intBitsToFloat((int) (packed >> 32)) - amount);
        float second = Math.max(0.0F, Float.intBitsToFloat((int) (packed & 0xffffffffL)) - amount);
        return (long) Float.floatToRawIntBits(first) << 32 | Float.floatToRawIntBits(second) & 0xffffffffL;
    }

    /**
     * condition must be 0 or 1: mask -1 gives (x ^ -1) + 1 = ~x + 1 = -x, and mask 0 leaves the
     * limb unchanged.
     */
    public static void negateConditional(int condition, int[] limbs) {
        int mask = 0 - condition;
        for (int index = 0; index < 10; index++) {
            limbs[index] = (limbs[index] ^ mask) - mask;
        }
    }

    /**
     * Squares src into dest, then dest in place iterations - 1 more times, raising src to the
     * power 2^iterations; iterations below 1 still square once.
     */
    public static void squareRepeated(int iterations, int[] src, int[] dest) {
        square(src, dest);
        while (--iterations > 0) {
            square(dest, dest);
        }
    }

    /**
     * Builds an app_process command running HotspotJoinRepairMain with className, action, imageId
     * and target; it returns null through DebugLog.invalidArgument when className is not a dotted
     * identifier, action is unknown, an id is not a lowercase UUID, or apply and restore lack a
     * target. Each quote in the path becomes '"'"', so a'b is written 'a'"'"'b'.
     */
    public static String buildShellCommand(String apkPath, String className, String action, String imageId, String targetId) {
        Pattern regex = Pattern.compile("[a-zA-Z][a-zA-Z0-9_]*(?:\\.[a-zA-Z0-9_]+)+");
        if (regex.matcher(className).matches()) {
            List actions = Arrays.asList("check", "apply", "restore", "cancel");
            if (actions.contains(action) && isUuid(imageId)) {
                if (targetId == null || isUuid(targetId)) {
                    List actionsWithTarget = Arrays.asList("apply", "restore");
                    if (actionsWithTarget.contains(action) && targetId == null) {
                        DebugLog.invalidArgument("Failed requirement.");
                        return null;
                    }
                    // Single-quote the path so the shell treats it literally
                    String escapedApkPath = "'" + StringUtils.replace(apkPath, "'", "'\"'\"'") + "'";
                    String className2 = HotspotJoinRepairMain.class.getName();
                    // A missing target is passed as "-".
                    String formattedTarget = targetId == null ? "-" : targetId;
                    StringBuilder sb = new StringBuilder();
                    // umask 077 makes files the command creates accessible only to their owner.
                    sb.append("umask 077; CLASSPATH=");
                    sb.append(escapedApkPath);
                    sb.append(" app_process /system/bin ");
                    sb.append(className2);
                    sb.append(" ");
                    MathKt.appendAll(sb, className, " ", action, " ");
                    return sb.append(imageId).append(" ").append(formattedTarget).toString();
                }
                DebugLog.invalidArgument("Failed requirement.");
                return null;
            }
            DebugLog.invalidArgument("Failed requirement.");
            return null;
        }
        DebugLog.invalidArgument("Failed requirement.");
        return null;
    }

    /**
     * Squaring counterpart of fieldMultiply: the d values are doubled limbs because each cross
     * term a_i * a_j occurs twice, and the same half split, 38 fold and final carry pass follow.
     */
    public static void square(int[] limbs, int[] output) {
        int a0 = limbs[0];
        int a1 = limbs[1];
        int a2 = limbs[2];
        int a3 = limbs[3];
        int a4 = limbs[4];
        int a5 = limbs[5];
        int a6 = limbs[6];
        int a7 = limbs[7];
        int a8 = limbs[8];
        int a9 = limbs[9];
        long x0 = a0;
        long lo0 = x0 * x0;
        long d1 = a1 * 2;
        long lo1 = x0 * d1;
        long d2 = a2 * 2;
        long x1 = a1;
        long lo2 = x1 * x1 + x0 * d2;
        long d3 = a3 * 2;
        long lo3 = x0 * d3 + d1 * d2;
        long d4 = a4 * 2;
        long lo4 = x1 * d3 + (x0 * d4 + a2 * d2);
        long lo5 = d2 * d3 + d1 * d4;
        long x3 = a3;
        long lo6 = x3 * x3 + d2 * d4;
        long lo8 = a4 * d4;
        long lo7 = x3 * d4;
        long x5 = a5;
        long hi0 = x5 * x5;
        long d6 = a6 * 2;
        long hi1 = x5 * d6;
        long d7 = a7 * 2;
        long x6 = a6;
        long hi2 = x6 * x6 + x5 * d7;
        long d8 = a8 * 2;
        long d9 = a9 * 2;
        long hi4 = x6 * d8 + (x5 * d9 + a7 * d7);
        long x8 = a8;
        long t0 = lo0 - (d7 * d8 + d6 * d9) * 38L;
        long t1 = lo1 - (x8 * x8 + d7 * d9) * 38L;
        long t2 = lo2 - x8 * d9 * 38L;
        long t3 = lo3 - a9 * d9 * 38L;
        long t5 = lo5 - hi0;
        long t6 = lo6 - hi1;
        long t8 = lo8 - (x5 * d8 + d6 * d7);
        // s values are the half sums a_i + a_(i+5) for the middle product, as in fieldMultiply.
        int s1 = a1 + a6;
        int s2 = a2 + a7;
        int s3 = a3 + a8;
        int s4 = a4 + a9;
        long t7 = lo7 - hi2;
        long s0 = a0 + a5;
        long mid0 = s0 * s0;
        long ds1 = s1 * 2;
        long mid1 = s0 * ds1;
        long ds2 = s2 * 2;
        long sl1 = s1;
        long mid2 = sl1 * sl1 + s0 * ds2;
        long ds3 = s3 * 2;
        long ds4 = s4 * 2;
        long sl3 = s3;
        long m8 = s0 * ds3 + ds1 * ds2 - t3 + t8;
        int limb8 = (int) m8 & 0x3ffffff;
        long m9 = sl1 * ds3 + (s0 * ds4 + s2 * ds2) - lo4 - hi4 + (m8 >> 26);
        int limb9 = (int) m9 & 0x1ffffff;
        long c0 = ((m9 >> 25) + (ds3 * ds2 + ds1 * ds4) - t5) * 38L + t0;
        output[0] = (int) c0 & 0x3ffffff;
        long c1 = (sl3 * sl3 + ds2 * ds4 - t6) * 38L + t1 + (c0 >> 26);
        output[1] = (int) c1 & 0x3ffffff;
        long c2 = (sl3 * ds4 - t7) * 38L + t2 + (c1 >> 26);
        output[2] = (int) c2 & 0x1ffffff;
        long c3 = (s4 * ds4 - t8) * 38L + t3 + (c2 >> 25);
        output[3] = (int) c3 & 0x3ffffff;
        long c4 = MathKt.mulAdd(hi4, 38L, lo4, c3 >> 26);
        output[4] = (int) c4 & 0x1ffffff;
        long c5 = mid0 - t0 + t5 + (c4 >> 25);
        output[5] = (int) c5 & 0x3ffffff;
        long c6 = mid1 - t1 + t6 + (c5 >> 26);
        output[6] = (int) c6 & 0x3ffffff;
        long c7 = mid2 - t2 + t7 + (c6 >> 26);
        output[7] = (int) c7 & 0x1ffffff;
        long c8 = (c7 >> 25) + limb8;
        output[8] = (int) c8 & 0x3ffffff;
        output[9] = limb9 + (int) (c8 >> 26);
    }

    /**
     * Compresses at level 1, the fastest setting, into zlib format; closing the
     * DeflaterOutputStream finishes the data before toByteArray, and end() is needed because the
     * stream does not end a Deflater passed to it.
     */
    public static byte[] deflate(byte[] data) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflaterStream = new DeflaterOutputStream(stream, deflater)) {
            deflaterStream.write(data);
        } finally {
            deflater.end();
        }
        return stream.toByteArray();
    }

    /**
     * Subtracts limb-wise without borrowing; limbs may go negative until a later carry pass.
     */
    public static void subtract(int[] a, int[] b, int[] result) {
        for (int i = 0; i < 10; i++) {
            result[i] = a[i] - b[i];
        }
    }

    /**
     * Builds a GET request for /ctrl-int/1/connect; host loses surrounding brackets and any zone
     * after '%', and deviceId loses its colons. Host "[fe80::1%wlan0]" with port 7000 gives the
     * header Host: [fe80::1]:7000.
     */
    public static String buildHttpRequest(int port, String host, String sourceVersion, String deviceId) {
        String host2 = StringOps.substringBefore(StringOps.removeSurrounding(host, "[", "]"), '%');
        if (StringOps.isBlank(host2)) {
            DebugLog.invalidArgument("host must not be blank");
            return null;
        }
        // Checks stop at the first problem, reported through DebugLog.invalidArgument, and null is
        // returned.
        if (!(1 <= port && port < 65536)) {
            DebugLog.invalidArgument("port must be in 1..65535");
            return null;
        }
        if (!(sourceVersion.length() > 0)) {
            DebugLog.invalidArgument("sourceVersion must not be empty");
            return null;
        }
        // A line break would split a header into further lines, so each value placed in a header
        // is checked.
        if (StringOps.contains(sourceVersion, '\r') || StringOps.contains(sourceVersion, '\n')) {
            DebugLog.invalidArgument("sourceVersion must not contain a line break");
            return null;
        }
        if (StringOps.contains(host2, '\r') || StringOps.contains(host2, '\n')) {
            DebugLog.invalidArgument("host must not contain a line break");
            return null;
        }
        // deviceId is checked only for emptiness and line breaks, not for hex digits.
        String deviceIdHex = StringUtils.replace(deviceId, ":", "");
        if (!(deviceIdHex.length() > 0)) {
            DebugLog.invalidArgument("deviceId must contain a hexadecimal value");
            return null;
        }
        if (StringOps.contains(deviceIdHex, '\r') || StringOps.contains(deviceIdHex, '\n')) {
            DebugLog.invalidArgument("deviceId must not contain a line break");
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("GET /ctrl-int/1/connect HTTP/1.1\r\n");
        sb.append("Host: ");
        // IPv6 literals need brackets in the Host header
        sb.append(StringOps.contains(host2, ':') ? "[" + host2 + "]:" + port : host2 + ":" + port);
        sb.append("\r\n");
        sb.append("User-Agent: AirPlay/");
        sb.append(sourceVersion);
        sb.append("\r\n");
        sb.append("AirPlay-Receiver-Device-ID: ");
        sb.append(deviceIdHex);
        sb.append("\r\n");
        sb.append("Connection: close\r\n\r\n");
        return sb.toString();
    }

    /**
     * Reads entries as unsigned whatever the array type, so byte tables give 0..255 and short
     * tables 0..65535.
     */
    public static int getByIndex(int index, Object table) {
        if (table instanceof byte[]) {
            return ((byte[]) table)[index] & 0xFF;
        } else if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xFFFF;
        } else {
            return ((int[]) table)[index];
        }
    }

    public static void copyLimbs(int limbOffset, int outputOffset, int[] arr, int[] limbs) {
        for (int k = 0; k < 10; k++) {
            limbs[outputOffset + k] = arr[limbOffset + k];
        }
    }

    /**
     * Narrowing casts keep only the low 8 or 16 bits, so values must fit the table's width.
     */
    public static void setByIndex(int index, Object table, int value) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

    /**
     * Picks the narrowest element type for a power-of-two size from 2 to 2^30; getByIndex and
     * setByIndex then handle any of the three.
     */
    public static Object allocateTable(int size) {
        if (size >= 0x2 && size <= 0x40000000 && Integer.highestOneBit(size) == size) {
            // 使用位运算快速检测size是否是2的幂
            if (size <= 0x100) {
                return new byte[size]; // 如果size不超过256，创建byte数组
            } else if (size <= 0x10000) {
                return new short[size]; // 如果size不超过65536，创建short数组
            } else {
                return new int[size]; // 否则，创建int数组
            }
        }
        // 如果size不是2的幂或者超出了允许的范围，报错
        DebugLog.invalidArgument(TextHelpers.concatInt("must be power of 2 between 2^1 and 2^30: ", size));
        return null;
    }

    // Cuts to at most 200 bytes without splitting a UTF-8 sequence
    public static byte[] truncateUtf8(String str) {
        // Encodes as UTF-8 and, past 200 bytes, cuts at the last character boundary at or before
        // byte 200.
        byte[] rawText = str.getBytes(Charsets.UTF_8);
        if (rawText.length <= 200) {
            return rawText;
        }
        int end = 200;
        // Bytes of the form 10xxxxxx continue a sequence; stepping back over them reaches the lead
        // byte, and copyOf keeps only the bytes before it, so a character straddling byte 200 is
        // dropped whole, while a character starting at byte 200 leaves exactly 200 bytes.
        while (end > 0 && (rawText[end] & 0xC0) == 0x80) {
            end--;
        }
        return Arrays.copyOf(rawText, end);
    }

    @Override
    public int previous(int index) {
        // Both lookups delegate to the subclass; -1 is the not-found value the methods below test
        // for.
        return findPrevious(index);
    }

    @Override
    public int next(int index) {
        return findNext(index);
    }

    /**
     * Returns the next position only when another one follows it; with positions 2, 5 and 9, index
     * 2 gives 5 and index 5 gives -1.
     */
    @Override
    public int nextWithFollowing(int index) {
        int next = findNext(index);
        if (next == -1 || findNext(next) == -1) {
            return -1;
        }
        return next;
    }

    /**
     * Mirror of nextWithFollowing: the previous position counts only if one more precedes it.
     */
    @Override
    public int previousWithPreceding(int index) {
        int previous = findPrevious(index);
        if (previous == -1 || findPrevious(previous) == -1) {
            return -1;
        }
        return previous;
    }

    public abstract int findNext(int index);

    public abstract int findPrevious(int index);

    /**
     * A packed size (width in the high 32 bits, height in the low, both float bits) with amount
     * taken off each side's length; neither goes below zero.
     */
    public static long clampedSubtract(long size, float amount) {
        float width = Math.max(0.0f, Float.intBitsToFloat((int) (size >> 32)) - amount);
        float height = Math.max(0.0f, Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) - amount);
        // The mask keeps height's sign bits out of the width half.
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }
}
