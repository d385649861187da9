package unnamed;

import java.util.Set;

/**
 * One "::cue" rule of a WebVTT STYLE block: its selector (tag, id, classes, voice) and the
 * properties it sets. Integer properties are -1 when the rule leaves them unset.
 */
public final class CueStyleRule {
    public String targetId;
    public String targetTag;
    public Set targetClasses;
    public String targetVoice;
    public String fontFamily;
    public int fontColor;
    public boolean hasFontColor;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    public int lineThrough;
    public int underline;
    public int bold;
    public int italic;
    // 1 px, 2 em, 3 percent.
    public int fontSizeUnit;
    public float fontSize;
    // 1 over, 2 under.
    public int rubyPosition;
    public boolean combineUpright;
}
