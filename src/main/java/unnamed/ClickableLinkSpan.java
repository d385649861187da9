/*
 * Text span that holds a filter callback; a click only touches the callback, throwing
 * NullPointerException if it is null, and changes nothing else.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {
   public final AbstractFilterBase callback;

   public ClickableLinkSpan(AbstractFilterBase callback) {
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      this.callback.getClass();
   }
}
