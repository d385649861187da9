/*
 * Bundles many small, unrelated behaviours behind one class: the classId given at construction
 * picks the branch each interface method takes, so an instance only makes sense for the methods
 * its id is used with. The static helpers build messages and throw, with throwIOException passing
 * a checked IOException out through sneakyThrow. createExtractors yields a fresh extractor per
 * call, transfer maps values through transfer curves or ColorLut tables, apply converts caption
 * cues to and from Bundles and reads ids and timestamps, and accept reacts to playback events by
 * posting work to a radio host's dispatcher or updating session flags. No instance state beyond
 * classId is kept.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Objects;

public final class DispatchHelper2 implements DrmManager, ExtractorResolver, ValueProvider2, Mapper, Cancellable2, DoubleTransfer {
    // Selects which behaviour this shared instance implements.
    public final int classId;
    /**
     * With classId 0 every method takes its default branch: an ADTS extractor, lutScale transfer,
     * timestamp mapping, payload null check.
     */
    public static final DispatchHelper2 DEFAULT_INSTANCE = new DispatchHelper2(0);

    /**
     * Any id not matched by a method's cases falls to its default branch, so an unknown id never
     * throws here.
     */
    public DispatchHelper2(int i) {
        this.classId = i;
    }

    /**
     * Thrown as a plain unchecked exception with no message.
     */
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * Example: length 10 and shortBy 3 give "DEF length 10 object truncated by 3".
     */
    public static void throwDefTruncated(int length, int shortBy) throws EOFException {
        String message = "DEF length " + length + " object truncated by " + shortBy;
        throw new EOFException(message);
    }

    /**
     * Value comes first in the parameters but last in the message: prefix "bad size " and 7 give
     * "bad size 7".
     */
    public static void throwIllegalArgument(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * MalformedDataException is declared here, so callers must handle it, unlike the undeclared
     * IOException helpers.
     */
    public static void throwFormatError(Object value, String prefix) throws MalformedDataException {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new MalformedDataException(message);
    }

    /**
     * The IOException is thrown and caught at once so sneakyThrow can rethrow it without this
     * method declaring it; callers get a checked exception they were not forced to catch. Only the
     * new IOException can reach the broad catch.
     */
    public static void throwIOException(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Throws an IOException reading prefix + detail, undeclared like throwIOException. */
    public static void throwWithDetail(String detail, String prefix) {
        throwIOException(prefix + detail);
    }

    /** Logs a state code that a caller could not confirm. */
    public static void report(String code) {
        Log.w("DiPlay", code);
    }

    public static void log(String message) {
        Log.i("DiPlay", message);
    }

    /**
     * The exception passed in stays attached as the cause, so its stack trace is kept.
     */
    public static void throwWrapped(String prefix, Object value, Exception cause) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new WrappedException(message, cause);
    }

    /**
     * The three values are appended straight after prefix with no separators, e.g. "x" with 1, 2,
     * 3 gives "x123".
     */
    public static void throwIllegalArgument(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * Cancelling does nothing for every classId.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final MediaExtractor[] createExtractors() {
        switch (this.classId) {
            case 4:
                return new MediaExtractor[]{new Ac3Extractor()};
            case 5:
                return new MediaExtractor[]{new r2()};
            default:
                return new MediaExtractor[]{new AdtsExtractor(0)};
        }
    }

    public final void noOp() {
    }

    @Override
    public final double transfer(double d) {
        switch (this.classId) {
            case 17:
                // sRGB-style encoding of a linear value, sign preserved
                double abs = d >= 0.0d ? d : -d;
                // Example: d = -0.5 takes the power branch, 0.5 raised to 0.4167 is about 0.7492,
                // minus 0.0521 and divided by 0.9479 gives about 0.7354, returned as -0.7354;
                // magnitudes under the threshold use the linear branch.
                return Math.copySign(abs >= 0.0031308049535603718d ? (Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : abs / 0.07739938080495357d, d);
            case 18:
                // sRGB-style decoding to a linear value, sign preserved
                double abs2 = d >= 0.0d ? d : -d;
                // Example: 0.5 gives (0.9479 × 0.5 + 0.0521) = 0.5261, raised to 2.4 about 0.2140;
                // 0.0 stays 0.0 through the linear branch, and copySign keeps -0.0 negative.
                return Math.copySign(abs2 >= 0.04045d ? Math.pow(0.9478672985781991d * abs2 + 0.05213270142180095d, 2.4d) : abs2 * 0.07739938080495357d, d);
            case 19:
                return ColorLut.lutLookupInverse(ColorLut.forwardLut, d);
            case 20:
                return ColorLut.lutLookup(ColorLut.forwardLut, d);
            case 21:
                return ColorLut.lutScaleInverse(ColorLut.inverseLut, d);
            default:
                return ColorLut.lutScale(ColorLut.inverseLut, d);
        }
    }

    @Override
    public final Object apply(Object obj) {
        float f3;
        int i3;
        float f5;
        int i4;
        int i5;
        switch (this.classId) {
            case 15:
                MediaExtractor mediaExtractor = (MediaExtractor) obj;
                // Returns the simple class name, so an AdtsExtractor yields "AdtsExtractor".
                return mediaExtractor.getClass().getSimpleName();
            case 23:
                // Rebuilds a CaptionCue from a Bundle written by case 24; an absent optional key
                // falls back to an unset marker or a default rather than failing.
                Bundle bundle = (Bundle) obj;
                CharSequence charSequence2 = bundle.getCharSequence(CaptionCue.KEY_TEXT);
                if (charSequence2 == null) {
                    charSequence2 = null;
                } else {
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(CaptionCue.KEY_SPANS);
                    // Spans are restored only when a span list is present; otherwise the text is
                    // kept as read.
                    if (parcelableArrayList != null) {
                        SpannableString valueOf = SpannableString.valueOf(charSequence2);
                        int size = parcelableArrayList.size();
                        for (int index = 0; index < size; index++) {
                            Bundle bundle2 = (Bundle) parcelableArrayList.get(index);
                            int i9 = bundle2.getInt(SpanBundles.KEY_START);
                            int i10 = bundle2.getInt(SpanBundles.KEY_END);
                            int i11 = bundle2.getInt(SpanBundles.KEY_FLAGS);
                            // A span stored without a type reads as -1 and, like any code outside
                            // 1 to 4, is skipped; the codes match those written in case 24.
                            int i12 = bundle2.getInt(SpanBundles.KEY_TYPE, -1);
                            Bundle bundle3 = bundle2.getBundle(SpanBundles.KEY_DATA);
                            if (i12 == 1) {
                                // Types 1 and 4 need their string entry: Objects.requireNonNull
                                // throws a NullPointerException when it is missing.
                                valueOf.setSpan(new z73(Objects.requireNonNull(bundle3.getString(z73.c)), bundle3.getInt(z73.d)), i9, i10, i11);
                            } else {
                                if (i12 == 2) {
                                    valueOf.setSpan(new IntTripleSpan(bundle3.getInt(IntTripleSpan.KEY_VALUE1), bundle3.getInt(IntTripleSpan.KEY_VALUE2), bundle3.getInt(IntTripleSpan.KEY_VALUE3)), i9, i10, i11);
                                } else if (i12 == 3) {
                                    valueOf.setSpan(new MarkerSpan(), i9, i10, i11);
                                } else if (i12 == 4) {
                                    valueOf.setSpan(new KeyHolder(Objects.requireNonNull(bundle3.getString(KeyHolder.ZERO))), i9, i10, i11);
                                }
                            }
                        }
                        charSequence2 = valueOf;
                    }
                }
                Serializable serializable = bundle.getSerializable(CaptionCue.KEY_TEXT_ALIGNMENT);
                // Alignments are optional; a missing key leaves that alignment null.
                Layout.Alignment alignment = serializable == null ? null : (Layout.Alignment) serializable;
                Serializable serializable2 = bundle.getSerializable(CaptionCue.KEY_MULTI_ROW_ALIGNMENT);
                Layout.Alignment alignment2 = serializable2 == null ? null : (Layout.Alignment) serializable2;
                // A parcelable bitmap takes precedence over stored bytes; once a bitmap or bitmap
                // bytes are present the text is dropped, so a cue carries text or an image, not
                // both.
                Bitmap bitmap = (Bitmap) bundle.getParcelable(CaptionCue.KEY_BITMAP);
                if (bitmap == null) {
                    byte[] byteArray = bundle.getByteArray(CaptionCue.KEY_BITMAP_BYTES);
                    if (byteArray != null) {
                        bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        charSequence2 = null;
                    }
                } else {
                    charSequence2 = null;
                }
                String str = CaptionCue.KEY_LINE;
                // Line and line type are read as a pair: if either key is missing both stay unset,
                // as -3.4028235E38f (the most negative float) and Integer.MIN_VALUE.
                if (bundle.containsKey(str)) {
                    String str2 = CaptionCue.KEY_LINE_TYPE;
                    if (bundle.containsKey(str2)) {
                        f3 = bundle.getFloat(str);
                        i3 = bundle.getInt(str2);
                    } else {
                        f3 = -3.4028235E38f;
                        i3 = Integer.MIN_VALUE;
                    }
                } else {
                    f3 = -3.4028235E38f;
                    i3 = Integer.MIN_VALUE;
                }
                String str14 = CaptionCue.KEY_LINE_ANCHOR;
                int i15 = bundle.containsKey(str14) ? bundle.getInt(str14) : Integer.MIN_VALUE;
                String str16 = CaptionCue.KEY_POSITION;
                float f7 = bundle.containsKey(str16) ? bundle.getFloat(str16) : -3.4028235E38f;
                String str17 = CaptionCue.KEY_POSITION_ANCHOR;
                int i18 = bundle.containsKey(str17) ? bundle.getInt(str17) : Integer.MIN_VALUE;
                String str19 = CaptionCue.KEY_TEXT_SIZE;
                // Text size and its type follow the same pair rule as line and line type.
                if (bundle.containsKey(str19)) {
                    String str3 = CaptionCue.KEY_TEXT_SIZE_TYPE;
                    if (bundle.containsKey(str3)) {
                        f5 = bundle.getFloat(str19);
                        i4 = bundle.getInt(str3);
                    } else {
                        f5 = -3.4028235E38f;
                        i4 = Integer.MIN_VALUE;
                    }
                } else {
                    f5 = -3.4028235E38f;
                    i4 = Integer.MIN_VALUE;
                }
                String str20 = CaptionCue.KEY_SIZE;
                float f8 = bundle.containsKey(str20) ? bundle.getFloat(str20) : -3.4028235E38f;
                String str21 = CaptionCue.KEY_BITMAP_HEIGHT;
                float f9 = bundle.containsKey(str21) ? bundle.getFloat(str21) : -3.4028235E38f;
                String str22 = CaptionCue.KEY_WINDOW_COLOR;
                // Without a stored window colour, the default -16777216 (0xFF000000 as an int) is
                // used.
                if (bundle.containsKey(str22)) {
                    i5 = bundle.getInt(str22);
                } else {
                    i5 = -16777216;
                }
                String str23 = CaptionCue.KEY_WINDOW_COLOR_SET;
                // The colour counts as set only when the flag is true and a colour was actually
                // stored, so the flag alone is not enough.
                boolean z = bundle.getBoolean(str23, false) && bundle.containsKey(str22);
                String str24 = CaptionCue.KEY_VERTICAL_TYPE;
                int i25 = bundle.containsKey(str24) ? bundle.getInt(str24) : Integer.MIN_VALUE;
                String str26 = CaptionCue.KEY_SHEAR;
                // Shear and id default to 0 rather than to the unset markers.
                float f11 = bundle.containsKey(str26) ? bundle.getFloat(str26) : 0.0f;
                String str27 = CaptionCue.KEY_ID;
                // Arguments follow CaptionCue's constructor order, which puts text size type
                // before text size, the reverse of the order they were read in.
                return new CaptionCue(charSequence2, alignment, alignment2, bitmap, f3, i3, i15, f7, i18, i4, f5, f8, f9, z, i5, i25, f11, bundle.containsKey(str27) ? bundle.getInt(str27) : 0);
            case 24:
                // Writes a cue into a Bundle that case 23 reads back; every numeric field is
                // written, unset markers included, so each round-trips unchanged.
                CaptionCue captionCue = (CaptionCue) obj;
                Bitmap bitmap2 = captionCue.bitmap;
                Bundle bundle4 = new Bundle();
                CharSequence charSequence3 = captionCue.text;
                if (charSequence3 != null) {
                    bundle4.putCharSequence(CaptionCue.KEY_TEXT, charSequence3);
                    if (charSequence3 instanceof Spanned) {
                        Spanned spanned = (Spanned) charSequence3;
                        // Spans are collected per type with codes 1 to 4, the same codes case 23
                        // switches on; span types other than these four are not written.
                        z73[] textSpanArr = spanned.getSpans(0, spanned.length(), z73.class);
                        ArrayList arrayList = new ArrayList();
                        for (z73 textSpan : textSpanArr) {
                            Bundle bundle5 = new Bundle();
                            bundle5.putString(z73.c, textSpan.a);
                            bundle5.putInt(z73.d, textSpan.b);
                            arrayList.add(SpanBundles.packSpan(spanned, textSpan, 1, bundle5));
                        }
                        for (IntTripleSpan intTripleSpan : spanned.getSpans(0, spanned.length(), IntTripleSpan.class)) {
                            Bundle bundle6 = new Bundle();
                            bundle6.putInt(IntTripleSpan.KEY_VALUE1, intTripleSpan.value1);
                            bundle6.putInt(IntTripleSpan.KEY_VALUE2, intTripleSpan.value2);
                            bundle6.putInt(IntTripleSpan.KEY_VALUE3, intTripleSpan.value3);
                            arrayList.add(SpanBundles.packSpan(spanned, intTripleSpan, 2, bundle6));
                        }
                        for (MarkerSpan markerSpan : spanned.getSpans(0, spanned.length(), MarkerSpan.class)) {
                            arrayList.add(SpanBundles.packSpan(spanned, markerSpan, 3, null));
                        }
                        for (KeyHolder keyHolder : spanned.getSpans(0, spanned.length(), KeyHolder.class)) {
                            Bundle bundle7 = new Bundle();
                            bundle7.putString(KeyHolder.ZERO, keyHolder.value);
                            arrayList.add(SpanBundles.packSpan(spanned, keyHolder, 4, bundle7));
                        }
                        // The span list is stored only when at least one span was found, and case
                        // 23 then keeps the text as given.
                        if (!arrayList.isEmpty()) {
                            bundle4.putParcelableArrayList(CaptionCue.KEY_SPANS, arrayList);
                        }
                    }
                }
                bundle4.putSerializable(CaptionCue.KEY_TEXT_ALIGNMENT, captionCue.textAlignment);
                bundle4.putSerializable(CaptionCue.KEY_MULTI_ROW_ALIGNMENT, captionCue.multiRowAlignment);
                bundle4.putFloat(CaptionCue.KEY_LINE, captionCue.line);
                bundle4.putInt(CaptionCue.KEY_LINE_TYPE, captionCue.lineType);
                bundle4.putInt(CaptionCue.KEY_LINE_ANCHOR, captionCue.lineAnchor);
                bundle4.putFloat(CaptionCue.KEY_POSITION, captionCue.position);
                bundle4.putInt(CaptionCue.KEY_POSITION_ANCHOR, captionCue.positionAnchor);
                bundle4.putInt(CaptionCue.KEY_TEXT_SIZE_TYPE, captionCue.textSizeType);
                bundle4.putFloat(CaptionCue.KEY_TEXT_SIZE, captionCue.textSize);
                bundle4.putFloat(CaptionCue.KEY_SIZE, captionCue.size);
                bundle4.putFloat(CaptionCue.KEY_BITMAP_HEIGHT, captionCue.bitmapHeight);
                bundle4.putBoolean(CaptionCue.KEY_WINDOW_COLOR_SET, captionCue.windowColorSet);
                bundle4.putInt(CaptionCue.KEY_WINDOW_COLOR, captionCue.windowColor);
                bundle4.putInt(CaptionCue.KEY_VERTICAL_TYPE, captionCue.verticalType);
                bundle4.putFloat(CaptionCue.KEY_SHEAR, captionCue.shear);
                bundle4.putInt(CaptionCue.KEY_ID, captionCue.id);
                // The bitmap is stored as PNG bytes, not as a parcelable; PNG is lossless, so the
                // quality argument 0 has no effect.
                if (bitmap2 != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    AppUtils.checkStateNoArgs(bitmap2.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
                    bundle4.putByteArray(CaptionCue.KEY_BITMAP_BYTES, byteArrayOutputStream.toByteArray());
                }
                return bundle4;
            case 25:
                // Boxes the cue id, which is 0 when case 23 found none.
                return Integer.valueOf(((CaptionCue) obj).id);
            default:
                // Any other id reads a timestamp; the value one above Long.MIN_VALUE is treated as
                // unset and reported as 0.
                long j2 = ((TimestampHolder) obj).timeUs;
                if (j2 == -9223372036854775807L) {
                    return 0L;
                }
                return Long.valueOf(j2);
        }
    }

    /**
     * Reacts to a playback event by classId; cases 8, 10 and 11 act only while the event is still
     * the session's currentEvent, so events from a replaced run are ignored.
     */
    @Override
    public final void accept(Object obj) {
        PlaybackSession playbackSession;
        PlaybackSession playbackSession2;
        int i = this.classId;
        switch (i) {
            case 8:
                PlaybackEvent playbackEvent = (PlaybackEvent) obj;
                playbackSession = playbackEvent.session;
                if (playbackEvent == playbackSession.currentEvent) {
                    BluetoothSession bluetoothSession = playbackSession.bluetooth;
                    if (bluetoothSession != null) {
                        // When bytesPerFrame is -1 no frame count is formed and the value one
                        // above Long.MIN_VALUE is used instead. Example: a bufferSize of 19200
                        // bytes at 4 bytes per frame gives 4800 frames, passed to
                        // Bundler.usToSamples with the track's sample rate.
                        int i2 = playbackSession.position.bytesPerFrame;
                        long usToSamples = i2 != -1 ? Bundler.usToSamples(playbackSession.track.audioTrack.getSampleRate(), ((PlaybackOptions) playbackSession.position.options).bufferSize / i2) : -9223372036854775807L;
                        // Time since the session's startTime on the elapsed-realtime clock, so
                        // changes to the wall clock do not affect it.
                        long elapsedRealtime = SystemClock.elapsedRealtime() - playbackSession.startTime;
                        int i3 = ((PlaybackOptions) playbackSession.position.options).bufferSize;
                        long millis = Bundler.toMillis(usToSamples);
                        RadioHost radioHost = (RadioHost) bluetoothSession.owner;
                        EventDispatcher eventDispatcher = radioHost.eventDispatcher;
                        Handler handler = eventDispatcher.handler;
                        // Nothing is posted when the dispatcher has no handler; the event is
                        // dropped.
                        if (handler != null) {
                            handler.post(new ActionRunnable(eventDispatcher, i3, millis, elapsedRealtime));
                        }
                        return;
                    }
                    return;
                }
                return;
            case 9:
                BluetoothSession bluetoothSession2 = ((PlaybackEvent) obj).session.bluetooth;
                if (bluetoothSession2 != null) {
                    VehicleDisplayHelper vehicleDisplayHelper = new VehicleDisplayHelper(21);
                    RadioHost radioHost2 = (RadioHost) bluetoothSession2.owner;
                    EventDispatcher eventDispatcher2 = radioHost2.eventDispatcher;
                    Handler handler2 = eventDispatcher2.handler;
                    if (handler2 != null) {
                        // Unlike cases 8, 10 and 11, this case does not check currentEvent and
                        // posts for any event of a session that has a bluetooth session.
                        handler2.post(new ActionRunnable(eventDispatcher2, vehicleDisplayHelper, 3));
                        return;
                    }
                    return;
                }
                return;
            case 10:
                PlaybackEvent playbackEvent2 = (PlaybackEvent) obj;
                playbackSession2 = playbackEvent2.session;
                if (playbackEvent2 == playbackSession2.currentEvent) {
                    BluetoothSession bluetoothSession3 = playbackSession2.bluetooth;
                    // The relay runs only once the session is marked released and only if the host
                    // has one.
                    if (bluetoothSession3 != null && playbackSession2.released) {
                        RadioHost radioHost3 = (RadioHost) bluetoothSession3.owner;
                        RelayHolder relayHolder = radioHost3.relay;
                        if (relayHolder != null) {
                            relayHolder.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 11:
                PlaybackEvent playbackEvent3 = (PlaybackEvent) obj;
                playbackSession = playbackEvent3.session;
                // Only a stop already requested becomes a pending stop; otherwise the event
                // changes nothing.
                if (playbackEvent3 == playbackSession.currentEvent && playbackSession.stopRequested) {
                    playbackSession.stopPending = true;
                }
                return;
            case 12:
                BluetoothSession bluetoothSession4 = ((PlaybackEvent) obj).session.bluetooth;
                if (bluetoothSession4 != null) {
                    RadioHost radioHost4 = (RadioHost) bluetoothSession4.owner;
                    AudioSource audioSource;
                    // audioSource is read under the host's lock, but the sink check after it runs
                    // outside the lock.
                    synchronized (radioHost4.lock) {
                        audioSource = radioHost4.audioSource;
                    }
                    if (audioSource != null) {
                        // getClass() serves as a null check: a null sink throws a
                        // NullPointerException.
                        audioSource.sink.getClass();
                    }
                }
                return;
            // The default case only checks that the payload is not null, throwing a
            // NullPointerException if it is.
            default:
                ((EventPayload) obj).getClass();
                return;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so the compiler asks for no throws
        // clause while the original checked exception is what gets thrown; the return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
