/*
 * Forwards one of three events, chosen by mode, to the view in popupView: a new content size, new
 * parent coordinates, or a flags update run on the view's handler thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class PopupCallback extends LambdaBase implements OneArgFunction
{


    public PopupCallback(cz2 popupView, int event) {
        super(1);
        this.mode = event;
        this.popupView = popupView;
    }

    public final int mode;
    public final cz2 popupView;
    
    @Override
    public final Object a(final Object obj) {
    switch(this.mode){
    case 1:
    final yu1 lastContentSize2 = (yu1)obj;
        // getClass() throws on a null size before the view is touched.
        lastContentSize2.getClass();
        this.popupView.setPopupContentSize_fhxjrPA(lastContentSize2);
        this.popupView.l();
        return Unit.INSTANCE;
    case 0:
    final MediaSession2 coordinates = ((MediaSession2)obj).getParentCoordinates();
        coordinates.getClass();
        this.popupView.k(coordinates);
        return Unit.INSTANCE;
        
    default:
        final Function0 updateFlags = (Function0)obj;
        final Handler handler = this.popupView.getHandler();
        // Runs the update inline when already on the handler's looper; otherwise posts it, and
        // with a null handler the update is dropped.
        if (((handler != null) ? handler.getLooper() : null) == Looper.myLooper()) {
            updateFlags.b();
        }
        else {
            final Handler handler2 = this.popupView.getHandler();
            if (handler2 != null) {
                handler2.post(new LambdaTask(9, updateFlags));
             }
        }
         

            return Unit.INSTANCE;
   }
    }
}
