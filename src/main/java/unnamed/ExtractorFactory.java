/*
 * Serves several media-player interfaces from one class. A numeric kind selects which extractor
 * constructor is loaded by reflection and how a listener callback is delivered. The other members
 * ignore kind: they create a basic extractor, wrap mapped input, forward flags to a listener, or
 * throw common exceptions.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Implements several interfaces. Only createExtractorConstructor and accept depend on kind.
 */
public final class ExtractorFactory implements ValueProvider2, ExtractorResolver, Mapper, ListenerSource, DrmManager {
    public final int kind;

    /**
     * Kind 26 falls into the default branch of accept.
     */
    public ExtractorFactory(ExtractorOptions options) {
        this.kind = 26;
    }

    public ExtractorFactory(int i) {
        this.kind = i;
    }

    @Override
    public void attachListener(Object obj, FlagBits flags) {
        PlayerListener listener = (PlayerListener) obj;
        listener.onEvents(new FlagSet(flags));
    }

    /**
     * Kind 17 asks FlacLibrary.isAvailable by reflection and returns null unless the answer is
     * Boolean.TRUE. Otherwise it returns FlacExtractor's constructor that takes one int. Every
     * other kind returns MidiExtractor's no-argument constructor. A missing class surfaces as
     * ClassNotFoundException to the caller.
     */
    public Constructor createExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i = this.kind;
        switch (i) {
            case 17:
                if (!Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    return null;
                }
                Class<? extends MediaExtractor> asSubclass = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(MediaExtractor.class);
                Class[] clsArr = new Class[1];
                clsArr[0] = Integer.TYPE;
                return asSubclass.getConstructor(clsArr);
            default:
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(MediaExtractor.class).getConstructor();
        }
    }

    @Override
    public Object apply(Object obj) {
        return new MappedResult((MappedInput) obj);
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                // Only the null check on the target
                ((EventTarget) obj).getClass();
                return;
            // Kind 25 reports a release timeout as a playback error, with the values 2 and 1003
            // passed through unchanged.
            case 25:
                PlayerListener playerListener = (PlayerListener) obj;
                PlayerException timeout = new PlayerException("Player release timed out.");
                playerListener.onPlaybackError(new ErrorEvent(2, timeout, 1003));
                return;
            // Kinds 17 to 24, 26 and any other value not listed above simply call onEvent.
            default:
                ((PlayerListener) obj).onEvent();
                return;
        }
    }

    public float scaleValue(float timeMs) {
        // Returns its input unchanged.
        return timeMs;
    }

    @Override
    public MediaExtractor[] createExtractors() {
        return new MediaExtractor[]{new BasicExtractor()};
    }

    public static void throwUnsupported() {
        throw new PlayerException();
    }

    public static void throwIOException(Object obj, String str) throws IOException {
        // The message is the prefix followed by the value, so ("x", "bad: ") gives "bad: x".
        String str2 = str + obj;
        throw new IOException(str2);
    }

    public static void throwIllegalArgument(Object obj, String str) {
        throw new IllegalArgumentException(str + obj);
    }

    public static void throwIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }
}
