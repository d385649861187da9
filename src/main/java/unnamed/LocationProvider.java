package unnamed;

import java.util.Set;

/**
 * A source of NMEA location sentences for the phone. setFeatures takes the location components
 * the phone asked for; start answers whether the source is running.
 */
public interface LocationProvider extends AutoCloseable {
    void setFeatures(Set components);

    boolean start();

    void stop();

    /** The next sentence (or sentences) to send, or null when there is nothing new. */
    String buildPascdSentence();

    @Override
    void close();
}
