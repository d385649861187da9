/*
 * A modifier element that connects a text input service adapter, a field state and a selection
 * source to a TextInputModifierNode. createNode builds a fresh node from the three values, and
 * updateNode rewires an existing node to them. When the node is attached, it is first detached
 * from its old adapter and then registered on the new one, and only afterwards are the other two
 * fields copied. equals and hashCode use all three values, so an element with equal inputs lets
 * the node be kept.
 */
package unnamed;

final class LegacyTextInputModifierElement extends Factory {
    public final TextInputSession2 serviceAdapter;
    public final PlayerStateHolder legacyTextFieldState;
    public final TextStyleSource textFieldSelectionManager;

    public LegacyTextInputModifierElement(TextInputSession2 serviceAdapter, PlayerStateHolder legacyTextFieldState, TextStyleSource textFieldSelectionManager) {
        this.serviceAdapter = serviceAdapter;
        this.legacyTextFieldState = legacyTextFieldState;
        this.textFieldSelectionManager = textFieldSelectionManager;
    }

    @Override
    public final AbstractSubscriber createNode() {
        return new TextInputModifierNode(this.serviceAdapter, this.legacyTextFieldState, this.textFieldSelectionManager);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // serviceAdapter is compared with equals, while the field state and selection source below
        // must be the same instances.
        if (!(other instanceof LegacyTextInputModifierElement) || !ObjectEquality.areEqual(this.serviceAdapter, ((LegacyTextInputModifierElement) other).serviceAdapter)) {
            return false;
        }
        LegacyTextInputModifierElement node = (LegacyTextInputModifierElement) other;
        return this.legacyTextFieldState == node.legacyTextFieldState && this.textFieldSelectionManager == node.textFieldSelectionManager;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes with multiplier 31, in the order adapter, state, selection
        // source.
        return this.textFieldSelectionManager.hashCode() + ((this.legacyTextFieldState.hashCode() + (this.serviceAdapter.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=" + this.serviceAdapter + ", legacyTextFieldState=" + this.legacyTextFieldState
                + ", textFieldSelectionManager=" + this.textFieldSelectionManager + ")";
    }

    @Override
    public final void updateNode(AbstractSubscriber node) {
        TextInputModifierNode textInputModifierNode = (TextInputModifierNode) node;
        // An attached node is unhooked from its current adapter before the swap, so the old
        // adapter keeps no reference to it.
        if (textInputModifierNode.attached) {
            TextInputSession2 serviceAdapter = textInputModifierNode.stateHolder;
            serviceAdapter.disposeInput();
            serviceAdapter.detachModifier(textInputModifierNode);
        }
        textInputModifierNode.stateHolder = this.serviceAdapter;
        if (textInputModifierNode.attached) {
            TextInputSession2 textInputSession2 = textInputModifierNode.stateHolder;
            // The new adapter must not already hold a modifier node; if it does, an error is
            // raised instead of replacing that node.
            if (textInputSession2.modifierNode != null) {
                StateErrors.raise("Expected textInputModifierNode to be null");
            }
            textInputSession2.modifierNode = textInputModifierNode;
        }
        textInputModifierNode.focusController = this.legacyTextFieldState;
        textInputModifierNode.textStyleSource = this.textFieldSelectionManager;
    }
}
