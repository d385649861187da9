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

    /** The font resolver plain texts lay out with: the platform's typefaces, through the steering parser. */
    public static final FontResolverBase fontResolver = new FontResolverImpl(steeringParser);

    /**
     * A layout with no children of its own: as small as its constraints allow (the text element in
     * its modifier gives the size).
     */
    private static final LayoutMeasurePolicy EMPTY_POLICY = new UnsupportedOperationBase("Undefined intrinsics block and it is required") {
        @Override
        public SceneSettings measure(LayoutContext scope, java.util.List measurables, long constraints) {
            Function1 placement = area -> Unit.INSTANCE;
            return scope.layout(PackedConstraints.minWidth(constraints), PackedConstraints.minHeight(constraints), MapConstants.EMPTY, placement);
        }
    };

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
        ArrayList carried = null;
        for (long time : times) {
            ArrayList shown = new ArrayList();
            for (CueInfo cue : subtitle.cues) {
                if (cue.startTimeUs <= time && time < cue.endTimeUs) {
                    shown.add(cue);
                }
            }
            CueGroup group = new CueGroup(shown, time);
            if (time >= options.startTimeUs) {
                if (carried != null && !carried.isEmpty() && time > options.startTimeUs && !options.outputAllCues) {
                    output.accept(new CueGroup(carried, options.startTimeUs));
                }
                carried = null;
                output.accept(group);
            } else {
                earlier.add(group);
                carried = shown;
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

    /**
     * A plain text (ThemeComposables.ThemedText's body): a layout node whose modifier ends with the
     * text element, which lays text out in style within overflow, softWrap and the line limits, and
     * draws it. The restart block runs it again with the same arguments.
     */
    public static void a(String text, Condition modifier, TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines, BitWriter composer, int changed, int defaults) {
        composer.startRestartGroup(-1186827822);
        boolean argsChanged = composer.changed(text) | composer.changed(modifier) | composer.changed(style) | composer.changed(overflow) | composer.changed(softWrap) | composer.changed(maxLines) | composer.changed(minLines);
        if (composer.shouldExecute(changed & 1, argsChanged)) {
            Condition element = new NodeDescriptor(text, style, fontResolver, overflow, softWrap, maxLines, minLines);
            Condition materialized = AppUtilsKt.rememberIfAbsent(composer, modifier.and(element));
            startLayoutNode(composer, EMPTY_POLICY, materialized);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        DispatchState scope = composer.endRestartGroup();
        if (scope != null) {
            scope.resolver = (restartComposer, force) -> {
                a(text, modifier, style, overflow, softWrap, maxLines, minLines, (BitWriter) restartComposer, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Opens a layout node measured by policy, with the composition's locals and modifier: made
     * from the default factory while inserting, reused otherwise. Its children follow, then
     * composer.endGroup(true).
     */
    static void startLayoutNode(BitWriter composer, LayoutMeasurePolicy policy, Condition modifier) {
        int hashCode = Long.hashCode(composer.compositionKey);
        ContextHolder locals = composer.currentContext();
        composer.startRestartGroup();
        if (composer.inserting) {
            composer.record(StyleDefaults.defaultStyle);
        } else {
            composer.skipCurrentGroup();
        }
        Key2.set(composer, StyleDefaults.captionStyle, policy);
        Key2.set(composer, StyleDefaults.bodyStyle, locals);
        Key2.setInt(composer, hashCode, StyleDefaults.labelStyle);
        Key2.setDefault(composer, StyleDefaults.iconStyle);
        Key2.set(composer, StyleDefaults.titleStyle, modifier);
    }
}
