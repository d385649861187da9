/*
 * Composable slot lambda that unpacks seven boxed arguments and works out change bits for each
 * parameter against the composer. It then either renders BinaryScreen.content or skips the group.
 */
package unnamed;

public final class ComposeSlotLambda implements SlotFunction7 {
    @Override
    public final Object invoke(Object prompt, Boolean enabled, Object viewModel, Object back, Object settings, BitWriter composer, Integer changed) {
        String binaryPrompt = (String) prompt;
        boolean booleanValue = enabled;
        BinaryViewModel binaryViewModel = (BinaryViewModel) viewModel;
        NavigateCallback onNavigateBack = (NavigateCallback) back;
        ValueProvider3 onNavigateSettings = (ValueProvider3) settings;
        int changedFlags = changed;
        // The modifier is a fixed object, not an argument, yet it is change-checked like the other
        // parameters.
        Condition modifier = CoroutineMarker.INSTANCE;
        int flags;
        // Each parameter owns a two-bit pair in changed. Only when its pair is zero is the
        // composer asked, which sets the pair's high bit if the value changed and its low bit if
        // not. For example, the prompt pair 0x30 gets 32 or 16.
        if ((changedFlags & 6) == 0) {
            flags = (composer.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            flags |= composer.changed(binaryPrompt) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            flags |= composer.changed(booleanValue) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            flags |= composer.changed(binaryViewModel) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            flags |= composer.changedInstance(onNavigateBack) ? 16384 : 8192;
        }
        if ((changedFlags & 0x30000) == 0) {
            flags |= composer.changedInstance(onNavigateSettings) ? 131072 : 65536;
        }
        // Whether the body runs is left to shouldExecute, given the low bit and whether the masked
        // flags differ from the fixed pattern.
        if (composer.shouldExecute(flags & 1, (0x92493 & flags) != 599186)) {
            // Repacks the flags into content's parameter order. Prompt, enabled and view-model
            // bits shift down three places and the modifier pair shifts up nine, landing in the
            // fourth slot. The back and settings pairs stay where they are.
            BinaryScreen.content(binaryPrompt, booleanValue, binaryViewModel, modifier, onNavigateBack, onNavigateSettings, composer, flags & 0x70000 | (flags >> 3 & 0x3fe | flags << 9 & 0x1c00 | 0xe000 & flags));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
