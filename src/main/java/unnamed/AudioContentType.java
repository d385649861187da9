/*
 * Two audio content kinds, music and speech, as enum constants.
 */
package unnamed;

public enum AudioContentType {
    MUSIC,
    SPEECH
}
