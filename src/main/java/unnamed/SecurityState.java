package unnamed;

/**
 * The holder of one saveable value: the store it is saved in under key, the mode that turns the
 * value into its saved form, the value, the inputs it was remembered with, and the registration
 * (job) of its provider in the store. It is also the scope the mode saves in.
 */
public final class SecurityState implements SaveScope {
    public KeyValueStore store;
    public String key;
    public SecurityMode mode;
    public Object value;
    public Object[] inputs;
    public Registration job;

    public SecurityState(SecurityMode mode, KeyValueStore store, String key, Object value, Object[] inputs) {
        this.mode = mode;
        this.store = store;
        this.key = key;
        this.value = value;
        this.inputs = inputs;
    }

    /** Whether the store can keep value; without a store anything goes. */
    @Override
    public final boolean canBeSaved(Object value) {
        KeyValueStore current = this.store;
        return current == null || current.contains(value);
    }

    /**
     * Registers the provider of the saved form with the store. The saved form is checked first,
     * so a value the store cannot keep fails here rather than when the state is saved.
     */
    public final void register() {
        KeyValueStore current = this.store;
        if (this.job != null) {
            throw new IllegalArgumentException("entry(" + this.job + ") is not null");
        }
        if (current != null) {
            DispatchCallable provider = new DispatchCallable(this, 5);
            Object saved = provider.provide();
            if (saved != null && !current.contains(saved)) {
                throw new IllegalArgumentException(SaveableMessages.cannotBeSavedMessage(saved));
            }
            this.job = current.open(this.key, provider);
        }
    }
}
