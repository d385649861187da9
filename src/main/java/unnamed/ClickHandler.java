/*
 * Serves as both a click listener and a one-argument function, with the mode field choosing what a
 * call does. invoke covers mode 8: it runs a step and may close a menu session. onClick treats
 * mode 0 as the ambient-settings dialog button. Every other mode handles choosing an entry in a
 * track dialog. The four Object fields hold whatever each mode expects and are cast at the point
 * of use.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.evvelin.xcertplay.DiPlayActivity;
import com.ralbetia.app.R;

import java.util.concurrent.CompletableFuture;

public final class ClickHandler implements View.OnClickListener, Function1 {
   public final int mode;
   /**
    * In mode 0 these are cast to ValueHolder, Button, DiPlayActivity and AlertDialog, in that
    * order; a mismatched object throws ClassCastException on click.
    */
   public final Object holder;
   public final Object view;
   public final Object host;
   public final Object dialog;

   public ClickHandler(Object holder, Object view, Object host, Object dialog, int mode) {
      this.mode = mode;
      this.holder = holder;
      this.view = view;
      this.host = host;
      this.dialog = dialog;
   }

   /** Mode 8: a text context menu item's tap; holder is its step, host whether it closes the menu (null: it does). */
   public ClickHandler(Object holder, int mode, Object host) {
      // view and dialog are left null because mode 8 only reads holder and host.
      this(holder, null, host, null, mode);
   }

   /** Mode 8: runs the item's step, then closes the menu session unless host says to keep it. */
   @Override
   public final Object invoke(Object session) {
      ((ValueProvider3) this.holder).provide();
      // With a null host the session always closes; otherwise a false from host keeps it open.
      if (this.host == null || ((Boolean) ((ValueProvider3) this.host).provide()).booleanValue()) {
         ((MenuSource) session).close();
      }
      return Unit.INSTANCE;
   }

   @Override
public void onClick(View v) {
    int clickId = this.mode;
    Object dialog = this.dialog;
    Object host = this.host;
    Object view = this.view;
    Object holder = this.holder;

    switch (clickId) {
        case 0: {
            ValueHolder ambient = (ValueHolder) holder;
            Button btn = (Button) view;
            DiPlayActivity activity = (DiPlayActivity) host;
            AlertDialog dlg = (AlertDialog) dialog;
            AmbientConfig cfg = (AmbientConfig) ambient.value;
            // 991 is the default-argument mask
            AmbientConfig updated = AmbientConfig.copyWith(
                cfg, false, false, null, null, null,
                cfg.reactive, 0, 0, 0, null, 991);
            // A disabled config is saved right away; an enabled one must first pass the
            // asynchronous ambient check.
            if (!updated.enabled) {
                DiPlayActivity.saveAmbientConfig(activity, updated, dlg);
            } else {
                // The button is disabled and relabelled while the check runs, so it cannot start a
                // second check.
                btn.setEnabled(false);
                btn.setText(activity.getString(R.string.settings_ambient_checking));
                ActionHandler checker = activity.ambientChecker;
                Context applicationContext = activity.getApplicationContext();
                // The checker receives the application context and returns a future that is
                // completed elsewhere.
                CompletableFuture future = (CompletableFuture) checker.invoke(applicationContext);
                AmbientCheckCallback callback = new AmbientCheckCallback(activity, dlg, btn, updated, 2);
                // whenComplete fires on both success and failure, and the callback gets the
                // activity, dialog, button and updated config needed to save or to restore the
                // button.
                future.whenComplete(new BiConsumerAdapter(5, callback));
            }
            return;
        }
        // Any mode other than 0 arrives here.
        default: {
            uw2 owner = (uw2) holder;
            sw2 player = (sw2) view;
            TrackGroup track = (TrackGroup) host;
            dx2 dialogEntry = (dx2) dialog;
            m71 impl = (m71) player;
            // If impl.v(29) is false, nothing changes and the dialog stays open.
            if (impl.v(29)) {
                TrackSelection tp = (TrackSelection) impl.u();
                ParametersBuilder fs = tp.toBuilder();
                // Rebuilds the current parameters with an IndexSelection override for this track
                // and a cleared flag, then hands the result to N.
                fs.addOverride(new IndexSelection(track, as1.n(dialogEntry.b)));
                fs.setFlag(dialogEntry.a.b.c, false);
                impl.N(fs.build());
                String name = dialogEntry.c;
                // Only when owner.d is 0 is the chosen entry's name stored in slot 1.
                switch (owner.d) {
                    case 0:
                        owner.e.t.c[1] = name;
                        break;
                    default:
                        break;
                }
                // Dismissal happens for every owner.d value once the check has passed.
                owner.c.y.dismiss();
            }
            return;
        }
    }
}
}
