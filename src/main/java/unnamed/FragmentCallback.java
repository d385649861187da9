package unnamed;

import android.view.View;

/**
 * A holder shared by several owners: the context of the phone audio work, the view whose soft
 * keyboard controller serves text input and window insets, the lifecycle dispatcher handed to the
 * report fragments, the bound statement of a database cursor factory, and a style builder's values.
 */
public final class FragmentCallback {
    public final Object context;
    // The soft keyboard controller of the view given at construction; null for other owners.
    public final Object controller;
    public Object statement;
    public Object values;

    public FragmentCallback() {
        this.context = null;
        this.controller = null;
    }

    public FragmentCallback(Object owner) {
        this.context = owner;
        this.controller = owner instanceof View ? new KeyboardController((View) owner) : null;
    }
}
