package unnamed;

/**
 * One input session of a text field on the platform input. It forwards a changed value only while
 * it is its registry's current session, so an older session cannot overwrite a newer one.
 */
public final class CoroutineScopeHolder {
    public final ScopeRegistry registry;
    public final PlatformTextInput input;

    public CoroutineScopeHolder(ScopeRegistry registry, PlatformTextInput input) {
        this.registry = registry;
        this.input = input;
    }

    public final boolean isOpen() {
        return this.registry.currentScope.get() == this;
    }

    /** The field's value went from oldValue (null when unknown) to newValue. */
    public final void onValueChanged(Timeline oldValue, Timeline newValue) {
        if (isOpen()) {
            this.input.updateEditorState(oldValue, newValue);
        }
    }
}
