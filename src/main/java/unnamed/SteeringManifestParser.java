/*
 * Groups several helpers behind one class that implements many callback and factory interfaces,
 * most of whose methods return fixed answers or do nothing. The working parts are static: looking
 * up a stored DilinkVersion in shared preferences, detecting a DilinkVersion from build properties
 * in three fallback stages, building Typeface objects from a FontSpec, reading a MAC address from
 * a USB device's raw descriptors, and parsing a steering manifest JSON. parse drives
 * parsePathwayPriority and parsePathwayClones on the same JsonReader; each consumes exactly one
 * array, and missing or empty required parts surface as ParserException from createManifestError.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.hardware.usb.UsbDeviceConnection;
import android.net.Uri;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;

public class SteeringManifestParser
    implements Listener,
               SampleStream,
               RangeEvaluator,
               Collector,
               Decoder,
               TypefaceProvider,
               Sink,
               Callbacks,
               TrackBinding,
               SubtitleParserFactory,
               ViewModelProviderFactory,
               StreamParser
{

    public static SteeringManifestParser instance;

    public SteeringManifestParser(Object unused) {
    }

    /**
     * Reads the string stored under setup_dilink_generation in the private preferences file and
     * returns the first entry of DilinkVersion.ALL, in list order, whose generation equals it;
     * null means nothing matched.
     */
    public static DilinkVersion findByGeneration(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("diplay", Context.MODE_PRIVATE);
        String generation = prefs.getString("setup_dilink_generation", null);
        // Match the stored generation against the known versions.
        for (DilinkVersion version : DilinkVersion.ALL) {
            if (version.generation.equals(generation)) return version;
        }
        return null;
    }

    public static Typeface createTypeface(String familyName, FontSpec spec, int style) {
        // Fast path: style 0, a spec equal to FontSpec.NORMAL and a null or empty family name
        // together give Typeface.DEFAULT without creating anything.
        if (style == Typeface.NORMAL && ComposableFunctions.objectEquals(spec, FontSpec.NORMAL) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        // A null family uses DEFAULT as the base, while a non-null name, even an empty one, goes
        // to Typeface.create. Only style value 1 requests italic; any other value, 2 and 3
        // included, gives upright, with the weight taken from spec.weight.
        Typeface base = (familyName == null) ? Typeface.DEFAULT : Typeface.create(familyName, Typeface.NORMAL);
        // Style 1 is italic.
        return Typeface.create(base, spec.weight, style == 1);
    }

    /**
     * Returns the first result that one of three stages establishes, with a Confidence and the
     * text that served as evidence: a pattern match in product, fingerprint or display, then the
     * major number of the system version property, then the fingerprint prefix on SDK 33 or later.
     */
    public static DilinkInfo detectDilink() {
        String product = Build.PRODUCT;
        String fingerprint = Build.FINGERPRINT;
        String display = Build.DISPLAY;
        int sdk = Build.VERSION.SDK_INT;

        String systemVersion = null;
        try {
            // SystemProperties is reached through reflection; any failure, from a missing class to
            // a denied call, is swallowed and leaves systemVersion null, so detection falls
            // through to the build fields.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get2 = cls.getMethod("get", String.class, String.class);
            Object val = get2.invoke(null, "apps.setting.product.outswver", "");
            if (val != null) systemVersion = val.toString();
        } catch (Throwable ignored) {
        }
        if (systemVersion != null) {
            systemVersion = StringUtils.trim(systemVersion).toString();
            // Blank values count as absent, so an all-space property is treated like a missing
            // one.
            if (systemVersion.length() <= 0) systemVersion = null;
        }

        // 1. Try to match DiLink generation from common fields.
        for (String text : Lists.listOf(product, fingerprint, display)) {
            // Fields are tried in the order product, fingerprint, display; the first that yields a
            // match decides, and null fields are skipped.
            if (text == null) continue;
            Matcher matcher = DilinkVersion.PATTERN.pattern.matcher(text);
            MatchResult m = RegexMatching.findNext(matcher, 0, text);
            if (m != null) {
                String gen = (String) m.getGroupValues().get(1);
                // Group 1 of the pattern picks the result: 3 and 4 map to their versions, and any
                // other captured text maps to DILINK_5.
                if (ComposableFunctions.objectEquals(gen, "3")) return new DilinkInfo(DilinkVersion.DILINK_3, Confidence.SYSTEM_VERSION, text);
                if (ComposableFunctions.objectEquals(gen, "4")) return new DilinkInfo(DilinkVersion.DILINK_4, Confidence.SYSTEM_VERSION, text);
                return new DilinkInfo(DilinkVersion.DILINK_5, Confidence.SYSTEM_VERSION, text);
            }
        }

        // 2. Try to infer version from the DiLink system version prefix.
        if (systemVersion != null) {
            systemVersion = StringUtils.trim(systemVersion).toString();
            if (systemVersion != null) {
                if (systemVersion.length() <= 0) systemVersion = null;
                if (systemVersion != null) {
                    // The major number is the text before the first dot, parsed in base 10; for
                    // example 21.3.0 gives 21 and so DILINK_4, while a prefix that is not a number
                    // gives null and no stage-two result.
                    String prefix = StringUtils.substringBefore(systemVersion, '.');
                    Integer major = TextUtilsKt.parseIntOrNull(10, prefix);
                    DilinkVersion fromSystemVersion;
                    // Only the listed major numbers map to a version; any other number falls
                    // through to stage three.
                    if ((major != null && major.intValue() == 13) || (major != null && major.intValue() == 15) || (major != null && major.intValue() == 18)) {
                        fromSystemVersion = DilinkVersion.DILINK_3;
                    } else if ((major != null && major.intValue() == 16) || (major != null && major.intValue() == 17) || (major != null && major.intValue() == 21)) {
                        fromSystemVersion = DilinkVersion.DILINK_4;
                    } else if ((major != null && major.intValue() == 23) || (major != null && major.intValue() == 34) || (major != null && major.intValue() == 57) || (major != null && major.intValue() == 59)) {
                        fromSystemVersion = DilinkVersion.DILINK_5;
                    } else {
                        fromSystemVersion = null;
                    }
                    if (fromSystemVersion != null) {
                        return new DilinkInfo(fromSystemVersion, Confidence.SYSTEM_VERSION, systemVersion);
                    }
                }
            }
        }

        // 3. Fall back to a build fingerprint hint on SDK 33 and above.
        DilinkVersion dilink;
        Confidence confidence;
        // Stage three needs both the fingerprint prefix and SDK_INT of at least 33, and then
        // reports only LIKELY confidence rather than SYSTEM_VERSION.
        if (fingerprint != null && TextUtilsKt.startsWith(fingerprint, "BYD-AUTO/IVI/", false) && sdk >= 33) {
            dilink = DilinkVersion.DILINK_5;
            confidence = Confidence.LIKELY;
        } else {
            dilink = DilinkVersion.UNKNOWN;
            confidence = Confidence.NONE;
            // With no match the fingerprint is still returned as evidence unless it is blank, in
            // which case null is reported.
            if (fingerprint != null && StringUtils.isBlank(fingerprint)) fingerprint = null;
        }
        return new DilinkInfo(dilink, confidence, fingerprint);
    }

    /**
     * Consumes one JSON array, with the reader at BEGIN_ARRAY, adding one PathwayClone per object
     * element and skipping elements that are not objects.
     */
    public static void parsePathwayClones(JsonReader reader, ImmutableListBuilder2<PathwayClone> output)
            throws IOException {
        boolean hasClone = false;
        reader.beginArray();
        while (reader.hasNext()) {
            if (!reader.peek().equals(JsonToken.BEGIN_OBJECT)) {
                reader.skipValue();
                continue;
            }
            // hasClone counts object elements only, so an array holding just numbers or strings is
            // treated as empty and rejected after the loop.
            hasClone = true;
            reader.beginObject();
            String originalId = null;
            String clonedId = null;
            UriReplacement uriReplacement = null;

            while (reader.hasNext()) {
                String name = reader.nextName();
                // Keys match exactly and only with the expected token type; an unknown key or a
                // wrong type has its value skipped, and a repeated key overwrites the earlier
                // value.
                if (name.equals("BASE-ID") && reader.peek().equals(JsonToken.STRING)) {
                    originalId = reader.nextString();

                } else if (name.equals("ID") && reader.peek().equals(JsonToken.STRING)) {
                    clonedId = reader.nextString();

                } else if (name.equals("URI-REPLACEMENT") && reader.peek().equals(JsonToken.BEGIN_OBJECT)) {
                    reader.beginObject();
                    String host = null;
                    // Each URI-REPLACEMENT object starts with fresh maps, so a sub-object left out
                    // yields an empty map and a missing HOST yields a null host.
                    HashMap<String, String> params = new HashMap<>();
                    HashMap<String, Uri> perVariantUris = new HashMap<>();
                    HashMap<String, Uri> perRenditionUris = new HashMap<>();

                    while (reader.hasNext()) {
                        String replacementName = reader.nextName();
                        if (replacementName.equals("HOST") && reader.peek().equals(JsonToken.STRING)) {
                            host = reader.nextString();
                            // A present HOST must be non-empty; leaving HOST out entirely is
                            // allowed.
                            if (host.isEmpty()) {
                                throw ParserException.createManifestError("The HOST string is present but empty");
                            }

                        } else if (replacementName.equals("PARAMS") && reader.peek().equals(JsonToken.BEGIN_OBJECT)) {
                            reader.beginObject();
                            while (reader.hasNext()) {
                                String param = reader.nextName();
                                // Within PARAMS and the two URI maps, entries whose value is not a
                                // string are skipped rather than rejected.
                                if (reader.peek().equals(JsonToken.STRING)) {
                                    params.put(param, reader.nextString());
                                } else {
                                    reader.skipValue();
                                }
                            }
                            reader.endObject();

                        } else if (replacementName.equals("PER-VARIANT-URIS") && reader.peek().equals(JsonToken.BEGIN_OBJECT)) {
                            reader.beginObject();
                            while (reader.hasNext()) {
                                String variant = reader.nextName();
                                if (reader.peek().equals(JsonToken.STRING)) {
                                    perVariantUris.put(variant, Uri.parse(reader.nextString()));
                                } else {
                                    reader.skipValue();
                                }
                            }
                            reader.endObject();

                        } else if (replacementName.equals("PER-RENDITION-URIS") && reader.peek().equals(JsonToken.BEGIN_OBJECT)) {
                            reader.beginObject();
                            while (reader.hasNext()) {
                                String rendition = reader.nextName();
                                if (reader.peek().equals(JsonToken.STRING)) {
                                    perRenditionUris.put(rendition, Uri.parse(reader.nextString()));
                                } else {
                                    reader.skipValue();
                                }
                            }
                            reader.endObject();

                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    uriReplacement = new UriReplacement(host, params, perVariantUris, perRenditionUris);

                } else {
                    reader.skipValue();
                }
            }

            reader.endObject();

            // These checks run after endObject, so the reader is already past the object when a
            // missing field is reported.
            if (originalId == null) {
                throw ParserException.createManifestError("BASE-ID field is missing in a PATHWAY-CLONE object");
            }
            if (clonedId == null) {
                throw ParserException.createManifestError("ID field is missing in a PATHWAY-CLONE object");
            }
            if (uriReplacement == null) {
                throw ParserException.createManifestError("URI-REPLACEMENT field is missing in a PATHWAY-CLONE object");
            }

            output.add(new PathwayClone(originalId, clonedId, uriReplacement));
        }
        reader.endArray();
        if (!hasClone) {
            throw ParserException.createManifestError("The PATHWAY-CLONES array is present but empty");
        }
    }

    /**
     * Reads one array of pathway IDs into output in order, skipping non-string elements; the seen
     * set both rejects repeats and tells whether any ID was read.
     */
    public static void parsePathwayPriority(JsonReader reader, ImmutableListBuilder2<String> output)
            throws IOException {
        HashSet<String> seen = new HashSet<>();
        reader.beginArray();

        while (reader.hasNext()) {
            if (reader.peek().equals(JsonToken.STRING)) {
                String id = reader.nextString();
                // Set.add returns false on a repeat, so for a, b, a the third element throws
                // naming a, with a and b already in output.
                if (!seen.add(id)) {
                    throw ParserException.createManifestError(
                        "The pathway ID (" + id + ") appears more than once in the PATHWAY-PRIORITY array");
                }
                output.add(id);
            } else {
                reader.skipValue();
            }
        }
        reader.endArray();
        // As with clones, an array of only non-strings counts as empty.
        if (seen.isEmpty()) {
            throw ParserException.createManifestError("The PATHWAY-PRIORITY array is present but empty");
        }
    }

    /**
     * Returns six MAC bytes taken from the string that the matching functional descriptor of the
     * given interface points to, or null when the descriptor, its string or a 12-digit hex value
     * is missing; the descriptors are walked first, then one control transfer fetches the string.
     */
    public static byte[] readUsbMac(UsbDeviceConnection connection, int interfaceId)
            throws IOException {
        byte[] desc = connection.getRawDescriptors();

        // First walk the raw descriptors to find CDC ECM's iMACAddress index.
        Integer macAddrIndex = null;
        int offset = 0;
        int currentInterface = -1;
        while (offset + 2 <= desc.length) {
            // Each descriptor starts with its own length and type byte; a length below 2 or one
            // running past the array ends the walk, so truncated data stops the scan instead of
            // reading out of bounds.
            int descLen = desc[offset] & 0xff;
            int descType = desc[offset + 1] & 0xff;
            if (descLen < 2 || offset + descLen > desc.length) break;
            // A type 4 descriptor of at least 9 bytes sets currentInterface from its byte 2, so a
            // later type 36 descriptor is attributed to the interface that precedes it.
            if (descType == 4 && descLen >= 9) {
                currentInterface = desc[offset + 2] & 0xff;
            } else if (descType == 36
                && descLen >= 4
                && currentInterface == interfaceId
                && (desc[offset + 2] & 0xff) == 15) {
                // Byte 3 holds the string index; 0 means there is none, and either way the walk
                // stops at the first matching descriptor.
                int idx = desc[offset + 3] & 0xff;
                if (idx != 0) {
                    macAddrIndex = idx;
                }
                break;
            }
            offset += descLen;
        }

        // Then request that string descriptor with language ID 0x0409.
        if (macAddrIndex != null) {
            int index = macAddrIndex.intValue();
            byte[] buf = new byte[256];
            // 768 | index puts 3 in the high byte and the string index in the low byte, so index 5
            // gives 773; 1033 is 0x0409 and 1000 is the timeout in milliseconds.
            int read = connection.controlTransfer(128, 6, 768 | index, 1033, buf, 256, 1000);
            // The reply must hold at least 4 bytes with 3 at byte 1; its own length byte is capped
            // at the count actually received, so bytes beyond the transfer are never decoded.
            if (read >= 4 && (buf[1] & 0xff) == 3) {
                int strLen = buf[0] & 0xff;
                if (strLen > read) strLen = read;
                if (strLen >= 4) {
                    // Bytes from 2 up to strLen are UTF-16LE text, two bytes per character; for
                    // example strLen 26 gives 12 characters.
                    String text = new String(ArraysKt.copyOfRange(buf, 2, strLen), Charsets.UTF_16LE);

                    // Keep only the hex digits of the descriptor text.
                    StringBuilder digits = new StringBuilder();
                    int length = text.length();
                    for (int i = 0; i < length; i++) {
                        char ch = text.charAt(i);
                        ProtocolUtils.checkRadix(16);
                        // Character.digit with radix 16 is negative for non-hex characters, so
                        // separators such as colons or dashes are dropped.
                        Integer v = Character.digit((int) ch, 16);
                        if (v.intValue() < 0) v = null;
                        if (v != null) {
                            digits.append(ch);
                        }
                    }
                    String hex = digits.toString();

                    // A MAC address is six bytes, twelve hex digits.
                    if (hex.length() == 12) {
                        byte[] out = new byte[6];
                        for (int i = 0; i < 6; i++) {
                            int hs = i * 2;
                            // Each pair of digits becomes one byte; for example 001122AABBCC gives
                            // 0x00, 0x11, 0x22, then 0xAA, which is 170 and wraps to -86 as a
                            // byte.
                            String pair = hex.substring(hs, hs + 2);
                            ProtocolUtils.checkRadix(16);
                            out[i] = (byte) Integer.parseInt(pair, 16);
                        }
                        return out;
                    }
                }
            }
        }
        return null;
    }

    public SteeringManifestParser() {
    }

    public void configure(CodecType configuration) {
    }

    /**
     * A sample may be skipped unless its config exists and is marked blocking; a null config
     * counts as skippable.
     */
    public boolean canSkip(Sample sample) {
        cd3 v = sample.getConfig();
        if (v != null && v.blocking) {
            return false;
        }
        return true;
    }

    @Override
    public Object evaluate(float v, Float o, Float e) {
        float startD = o.floatValue();
        float endD = e.floatValue();
        // Linear interpolation from o to e at fraction v: v 0.25 between 10 and 20 gives 12.5; v
        // outside 0 to 1 extrapolates, and a null bound throws on unboxing.
        return startD + (endD - startD) * v;
    }

    public void flush() {
    }

    @Override
    public yo3 createDecoder(Format format) {
        // isSupported is false for every format, so this throws for any format it is given.
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public boolean isSupported(Format format) {
        return false;
    }

    public CancellableRegistry createInstance(Class kClass) {
        return SingletonsKt.newInstanceOf(kClass);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void maybeThrowError() {
    }

    public void onData(byte[] data) {
    }

    public void onError(Exception e) {
    }

    public int getSupportedFlags() {
        return 8;
    }

    public int getSupportLevel(Format format) {
        return 1;
    }

    public boolean isViewAttached(AbstractSubscriber baseView) {
        return false;
    }

    public void handleMessage(int messageC, Object value) {
    }

    @Override
    public int skipData(long j) {
        return 0;
    }

    @Override
    public int readData(FormatHolder formatHolder, Buffer2 buffer, int readFlags) {
        // Every call writes flag value 4 and returns -4 whatever was asked, and skipData skips
        // nothing.
        buffer.flags = 4;
        return -4;
    }

    @Override
    public Typeface findTypefaceInFamily(FontFamily fontFamily, FontSpec fontSpec, int i) {
        // The name is fixed to sans-serif, which is non-empty, so createTypeface always builds a
        // new Typeface here rather than taking the DEFAULT fast path.
        return createTypeface("sans-serif", fontSpec, i);
    }

    @Override
    public Typeface findTypeface(FontSpec fontSpec, int i) {
        // A null family lets createTypeface return Typeface.DEFAULT for style 0 with
        // FontSpec.NORMAL, and otherwise builds on DEFAULT.
        return createTypeface(null, fontSpec, i);
    }

    public long getNextPosition() {
        // next() always returns false, and both position getters throw NoSuchElementException, so
        // any call to them fails.
        throw new NoSuchElementException();
    }

    public long getReadPosition() {
        throw new NoSuchElementException();
    }

    @Override
    public CancellableRegistry create(KotlinClassImpl kotlinClassImpl, LoaderOptions loaderOptions) {
        // Unwraps the Kotlin class to its Java class, which goes through create(Class,
        // LoaderOptions) to createInstance; loaderOptions plays no part in the result.
        return create(kotlinClassImpl.javaClass, loaderOptions);
    }

    @Override
    public Object parse(Uri requestId, SourceInputStream dataSpec) throws ParserException {
        // InputStreamReader here uses the platform default charset, which is UTF-8 on Android.
        JsonReader reader = new JsonReader(new InputStreamReader(dataSpec));

        // This lets you walk the steering manifest token-by-token: objects, arrays, names, strings, numbers.
        try (reader) {
            // Peeking before beginObject reports a non-object root as a manifest error instead of
            // an IllegalStateException from the reader.
            if (!reader.peek().equals(JsonToken.BEGIN_OBJECT)) {
                throw ParserException.createManifestError("Steering manifest JSON should be an object at root");
            }

            int version = 1;
            // This default, Long.MIN_VALUE + 1, stays in place when TTL is absent or not a number
            // token.
            long durationMsux = -9223372036854775807L;
            Uri reloadUri = null;

            ImmutableListBuilder2<String> pathwayPriority = new ImmutableListBuilder2(4);
            ImmutableListBuilder2<PathwayClone> pathwayClones = new ImmutableListBuilder2(4);

            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("VERSION") && reader.peek().equals(JsonToken.NUMBER)) {
                    version = reader.nextInt();
                } else if (name.equals("TTL") && reader.peek().equals(JsonToken.NUMBER)) {
                    // TTL is read as whole seconds and turned into milliseconds in long
                    // arithmetic, so 300 becomes 300000; a fractional or out-of-range TTL makes
                    // nextInt throw NumberFormatException.
                    durationMsux = reader.nextInt() * 1000L;
                } else if (name.equals("RELOAD-URI") && reader.peek().equals(JsonToken.STRING)) {
                    reloadUri = Uri.parse(reader.nextString());
                } else if (name.equals("PATHWAY-PRIORITY") && reader.peek().equals(JsonToken.BEGIN_ARRAY)) {
                    // Both helpers start at the array's opening token and return with the array
                    // fully consumed, so the loop continues with the next name.
                    parsePathwayPriority(reader, pathwayPriority);
                } else if (name.equals("PATHWAY-CLONES") && reader.peek().equals(JsonToken.BEGIN_ARRAY)) {
                    parsePathwayClones(reader, pathwayClones);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();

            h43 pathwayPriorityList = pathwayPriority.build();
            // An absent PATHWAY-PRIORITY leaves the builder empty and is rejected here, while
            // absent PATHWAY-CLONES simply yields an empty list.
            if (pathwayPriorityList.isEmpty()) {
                throw ParserException.createManifestError("PATHWAY-PRIORITY field is missing");
            }
            return new SteeringManifest(version, durationMsux, reloadUri, pathwayPriorityList, pathwayClones.build());
        } catch (Throwable throwableTransformRefs) {
            // try-with-resources closes the reader and the stream beneath it before this catch
            // runs; rethrow passes any failure on unchanged, checked or not, without wrapping.
            throw rethrow(throwableTransformRefs);
        }
    }

    public void writeData(byte[] data, long frameOffset, long time) {
    }

    public boolean next() {
        return false;
    }

    @Override
    public TrackBinding createBinding(TrackSource source, TrackMetadata conn) {
        return new TrackBindingImpl(source, conn);
    }

    @Override
    public TrackBinding createEmptyBinding() {
        return new TrackBindingImpl(TrackSource.EMPTY, null);
    }

    @Override
    public CancellableRegistry create(Class javaClass, LoaderOptions loaderOptions) {
        return createInstance(javaClass);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is unchecked, so the
        // original throwable escapes as is; the RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }

}
