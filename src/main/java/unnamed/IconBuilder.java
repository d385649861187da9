package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * The leading icon of a text context menu item, called like a composable with the composer and
 * the changed flags; it gives the Drawable to show. Kind 0 an action entry's icon, resolved from
 * its theme attribute; 2 a drawable given as is; 3 a remote action's icon. The Context comes from
 * the composition.
 */
public final class IconBuilder implements gg1 {
    public final Object source;
    public final int kind;

    public IconBuilder(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object f(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Context context = (Context) ((BitWriter) composer).consume(DispatchersHolder.dispatcher);
                TypedArray attributes = context.obtainStyledAttributes(new int[]{((ActionMenuEntry) this.source).iconAttr});
                try {
                    return attributes.getDrawable(0);
                } finally {
                    attributes.recycle();
                }
            }
            case 2:
                return (Drawable) this.source;
            case 3: {
                Context context = (Context) ((BitWriter) composer).consume(DispatchersHolder.dispatcher);
                return ((RemoteAction) this.source).getIcon().loadDrawable(context);
            }
            default:
                throw new IllegalStateException("IconBuilder kind " + this.kind);
        }
    }
}
