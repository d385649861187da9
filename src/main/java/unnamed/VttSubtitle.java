package unnamed;

import java.util.List;

/** The cues of a parsed WebVTT document, in the order they were read. */
public final class VttSubtitle {
    public final List<CueInfo> cues;

    public VttSubtitle(List<CueInfo> cues) {
        this.cues = cues;
    }
}
