package unnamed;

/** Runs a text field's IME action with the keyboard actions of the field that owns the runner. */
public final class ActionRunner {
    public final Owner owner;

    public ActionRunner(Owner owner) {
        this.owner = owner;
    }

    /** The text field the runner acts for: the keyboard actions it was given. */
    public static final class Owner {
        public KeyboardActions keyboardActions = new KeyboardActions();
    }

    /**
     * The field's action for each IME action code of ImeOptions (2 go, 3 search, 4 send, 5 previous,
     * 6 next, 7 done); 0 none and 1 default have none.
     */
    public static final class KeyboardActions {
        public final Runnable[] actions = new Runnable[8];

        /** Runs the action for imeAction; true when the field had one. */
        public final boolean runAction(int imeAction) {
            Runnable action = imeAction >= 2 && imeAction < this.actions.length ? this.actions[imeAction] : null;
            if (action == null) {
                return false;
            }
            action.run();
            return true;
        }
    }
}
