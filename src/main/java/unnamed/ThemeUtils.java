package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Theme helpers and shared markers: the colour roles state alphas are keyed by, the marker a
 * delayed task's heap slot holds once it was removed, the shared steering parser, and the
 * day/night check.
 */
public final class ThemeUtils {
    public static final String primary = "primary";
    public static final String secondary = "secondary";
    public static final String tertiary = "tertiary";
    public static final String outline = "outline";
    public static final String surface = "surface";
    public static final String onSurface = "onSurface";
    public static final String background = "background";
    public static final String hovered = "hovered";
    public static final String pressed = "pressed";

    /** Put in a task's heap slot once the task left its heap for good. */
    public static final Object REMOVED_MARKER = new Object();

    public static final SteeringManifestParser steeringParser = new SteeringManifestParser();

    private ThemeUtils() {
    }

    /** Whether the context's configuration is in night mode. */
    public static boolean isDarkMode(Context context) {
        if (context == null) {
            return false;
        }
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * The value provided to the node under key. A node reads locals only when it is itself a
     * scope that provides them; otherwise none is provided and the result is null.
     */
    public static Object currentValueOf(AbstractSubscriber node, LocalKey key) {
        return node instanceof LocalScope ? Locals.read((LocalScope) node, key) : null;
    }

    /**
     * Hands a parsed subtitle to output as CueGroups, one at each time the shown cues change, with
     * the cues shown from then on: the groups from options.startTimeUs on first, then the earlier
     * ones when options.outputAllCues is set.
     */
    public static void deliver(VttSubtitle subtitle, CueOutputOptions options, ValueProvider2 output) {
        TreeSet<Long> times = new TreeSet<Long>();
        for (CueInfo cue : subtitle.cues) {
            times.add(cue.startTimeUs);
            times.add(cue.endTimeUs);
        }
        ArrayList<CueGroup> earlier = new ArrayList<CueGroup>();
        for (long time : times) {
            ArrayList shown = new ArrayList();
            for (CueInfo cue : subtitle.cues) {
                if (cue.startTimeUs <= time && time < cue.endTimeUs) {
                    shown.add(cue);
                }
            }
            CueGroup group = new CueGroup(shown, time);
            if (time >= options.startTimeUs) {
                output.accept(group);
            } else {
                earlier.add(group);
            }
        }
        if (options.outputAllCues) {
            for (CueGroup group : earlier) {
                output.accept(group);
            }
        }
    }

    /**
     * The value of a local with a computed default as node reads it: the default worked out from
     * the node's locals, or null for a node that holds none.
     */
    public static Object resolveEntry(Object node, ItemAdapter2 local) {
        return node instanceof ContextHolder ? local.delegate.convert((ContextHolder) node) : null;
    }
}
