/*
 * Wraps a paint object and turns small integer codes into Paint settings: stroke cap, stroke join,
 * style, blend mode, color, alpha and color filter. Every setter and getter casts the held object
 * to Paint. blendModeId serves both as the blend code and as the counter that release decrements
 * under a lock on the held object.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.Collections;

public final class PaintHolder {
    public final Object paint;
    public int blendModeId;
    public Object shaderOrList;
    public Object colorFilterHolder;

    public PaintHolder() {
        paint = new Object();
        blendModeId = 0;
        shaderOrList = null;
        colorFilterHolder = null;
    }

    /**
     * A Paint-backed holder starts with blend code 3.
     */
    public PaintHolder(Paint paint) {
        this.paint = paint;
        blendModeId = 3;
    }

    public PaintHolder(int flags, String tag, int blendMode, ArrayList mipmaps, byte[] state) {
        this.paint = tag;
        blendModeId = blendMode;
        // A null list becomes empty; any other list is wrapped in a read-only view of the caller's
        // list.
        shaderOrList = (mipmaps == null)
            ? Collections.emptyList()
            : Collections.unmodifiableList(mipmaps);
        colorFilterHolder = state;
    }

    /**
     * Code 2 gives 2048, code 3 gives 512, and any other code gives 0.
     */
    public int getBlendFlags() {
        switch (blendModeId) {
            case 2: return 2048;
            case 3: return 512;
            default: return 0;
        }
    }

    public int getStrokeCapValue() {
        Paint.Cap cap = ((Paint) paint).getStrokeCap();
        // A null cap maps to -1 and returns 0; switch-map entries 2 and 3 return 1 and 2.
        int ordinal = (cap == null) ? -1 : SwitchMaps.$SwitchMap$android$graphics$Paint$Cap[cap.ordinal()];
        if (ordinal == 2) return 1;
        if (ordinal == 3) return 2;
        return 0;
    }

    public int getStrokeJoinValue() {
        Paint.Join join = ((Paint) paint).getStrokeJoin();
        int ordinal = (join == null) ? -1 : SwitchMaps.$SwitchMap$android$graphics$Paint$Join[join.ordinal()];
        if (ordinal == 2) return 2;
        if (ordinal == 3) return 1;
        return 0;
    }

    public void release() {
        synchronized (paint) {
            // Requires a positive count before decrementing; at zero the host thread is quit and
            // both references are cleared.
            AppUtils.checkStateNoArgs(blendModeId > 0);
            blendModeId--;
            if (blendModeId == 0) {
                Object host = this.colorFilterHolder;
                if (host != null) {
                    ((HandlerThread) host).quit();
                    this.colorFilterHolder = null;
                    this.shaderOrList = null;
                }
            }
        }
    }

    /**
     * Scales 0..1 to 0..255 and rounds to the nearest value, with ties going to even. Example: 0.5
     * gives 127.5, which becomes 128.
     */
    public void setAlphaFraction(float alpha) {
        ((Paint) paint).setAlpha((int) ((float) Math.rint((float) (alpha * 255.0f))));
    }

    public void setBlendMode(int mode) {
        if (this.blendModeId == mode) return;
        this.blendModeId = mode;
        Paint p = (Paint) this.paint;
        // API 29 and later take a BlendMode; older releases fall back to a PorterDuffXfermode.
        if (Build.VERSION.SDK_INT >= 29) {
            p.setBlendMode(FrameFlows.toBlendMode(mode));
        } else {
            p.setXfermode(new PorterDuffXfermode(FrameFlows.toPorterDuffMode(mode)));
        }
    }

    public void setColorValue(long color) {
        ((Paint) paint).setColor(Bits.toArgb(color));
    }

    /**
     * A null holder clears the paint's color filter.
     */
    public void setColorFilterHolder(ColorFilterValue holder) {
        this.colorFilterHolder = holder;
        ((Paint) paint).setColorFilter(holder == null ? null : holder.colorFilter);
    }

    /**
     * 0 gives BUTT, 1 ROUND and 2 SQUARE; any other value falls back to BUTT.
     */
    public void setStrokeCapStyle(int style) {
        ((Paint) paint).setStrokeCap((Paint.Cap)(
            style == 2 ? Paint.Cap.SQUARE :
            style == 1 ? Paint.Cap.ROUND :
            style == 0 ? Paint.Cap.BUTT :
            Paint.Cap.BUTT));
    }

    /**
     * 0 gives MITER, 1 ROUND and 2 BEVEL; any other value falls back to MITER.
     */
    public void setStrokeJoinStyle(int style) {
        ((Paint) paint).setStrokeJoin((Paint.Join)(
            style == 0 ? Paint.Join.MITER :
            style == 2 ? Paint.Join.BEVEL :
            style == 1 ? Paint.Join.ROUND :
            Paint.Join.MITER));
    }

    /**
     * 1 gives STROKE; every other value gives FILL.
     */
    public void setPaintStyle(int style) {
        ((Paint) paint).setStyle((Paint.Style)(
            style == 1 ? Paint.Style.STROKE :
            Paint.Style.FILL));
    }
}
