/*
 * Composable body that renders a cursor state from a PlayerStateHolder. invoke receives a composer
 * and an int of flags, builds a CursorModel and publishes it with related values into keyed slots
 * inside a restart group. It then calls ProbeResult to render the cursor state, and renders the
 * cursor itself when the holder is in the Cursor phase and enabled is set.
 */
package unnamed;

public final class CursorToolbarLambda implements Function2 {
    public final TextStyleSource colorScheme;
    public final PlayerStateHolder cursorState;
    public final boolean enabled;
    public final Function1 sizeSpec;
    public final Timeline shapeSource;
    public final TextStyle textStyle;
    public final DensityScale contentColor;
    public final int flags;

    /**
     * sizeSpec, shapeSource, textStyle, contentColor and flags feed only the CursorModel;
     * cursorState, enabled and colorScheme also drive the rendering that follows.
     */
    public CursorToolbarLambda(TextStyleSource colorScheme, PlayerStateHolder cursorState, boolean enabled, Function1 function1, Timeline timeline, TextStyle textStyle, DensityScale densityScale, int i) {
        this.colorScheme = colorScheme;
        this.cursorState = cursorState;
        this.enabled = enabled;
        this.sizeSpec = function1;
        this.shapeSource = timeline;
        this.textStyle = textStyle;
        this.contentColor = densityScale;
        this.flags = i;
    }

    /**
     * obj must be a BitWriter and obj2 an Integer; other types throw ClassCastException, and a
     * null obj2 fails on unboxing.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        BitWriter composer = (BitWriter) obj;
        int i = (Integer) obj2;
        boolean cursorVisible = false;
        // The low two bits of the int decide the arguments: 3 passes (1, true) and 2 passes (0,
        // false). When shouldExecute returns false, the body is skipped through skipToGroupEnd and
        // only Unit is returned.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            CursorModel cursorModel = new CursorModel(this.cursorState, this.sizeSpec, this.shapeSource, this.textStyle, this.contentColor, this.flags);
            // Hash of the composer's composition key, stored below with setInt under labelStyle.
            int hashCode = Long.hashCode(composer.compositionKey);
            ContextHolder holder = composer.currentContext();
            Condition shapeSpec = AppUtilsKt.rememberIfAbsent(composer, CoroutineMarker.marker);

            Defaults2.DEFAULT.getClass();

            LocalDefaultProvider headerStyle = StyleDefaults.defaultStyle;
            // The group must be started before the keyed values are set and closed by
            // endGroup(true) afterwards. The style is recorded only while inserting; otherwise the
            // current group is skipped.
            composer.startRestartGroup();
            if (composer.inserting) {
                composer.record(headerStyle);
            } else {
                composer.skipCurrentGroup();
            }
            Key2.set(composer, StyleDefaults.captionStyle, cursorModel);

            Key2.set(composer, StyleDefaults.bodyStyle, holder);
            Key2.setInt(composer, hashCode, StyleDefaults.labelStyle);
            Key2.setDefault(composer, StyleDefaults.iconStyle);
            Key2.set(composer, StyleDefaults.titleStyle, shapeSpec);
            composer.endGroup(true);
            PlayerStateHolder playerStateHolder = this.cursorState;
            PhaseState phaseState = playerStateHolder.getPhase();
            PhaseState phaseState2 = PhaseState.None;
            boolean enabled = this.enabled;
            // cursorVisible stays false unless the phase is not None and a session exists; it is
            // then true only when that session is active and enabled is set.
            if (phaseState != phaseState2 && playerStateHolder.getActiveSession() != null) {
                SessionHandle activeSession = playerStateHolder.getActiveSession();
                cursorVisible = activeSession.isActive() && enabled;
            }
            // Runs on every executed pass, receiving false when there is no active session.
            ProbeResult.renderCursorState(this.colorScheme, cursorVisible, composer, 0);
            // The phase is read again here rather than reusing phaseState.
            if (playerStateHolder.getPhase() == PhaseState.Cursor && enabled) {
                // Each branch uses its own group key so the composer can tell which branch ran.
                // endGroup(false) below closes whichever group was started.
                composer.startReplaceGroup(-714666198);
                ProbeResult.renderCursor(this.colorScheme, composer, 0);
            } else {
                composer.startReplaceGroup(-747377894);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
