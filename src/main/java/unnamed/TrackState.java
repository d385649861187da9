/*
 * Mutable per-track holder of a key, content, composition, state and flags.
 */
package unnamed;

public final class TrackState {
    public Object key;
    public ContentBlock content;
    public CompositionHandle composition;
    public boolean needsRecompose;
    public boolean reused;
    public StateHolder state;
    public boolean active;
}
