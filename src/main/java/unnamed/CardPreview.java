package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A drawing of the cluster's small window with its turn card, as the card's size, position and
 * opacity settings place it ("cluster_small_window_card_*" in "xcertplay_airplay"). The setters
 * show a value before it is saved.
 */
public final class CardPreview extends View {
    public int cardSize;
    public int cardX;
    public int cardY;
    public int cardOpacity;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint windowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CardPreview(Context context) {
        super(context);
        SharedPreferences prefs = context.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE);
        cardSize = prefs.getInt("cluster_small_window_card_size", 100);
        cardX = prefs.getInt("cluster_small_window_card_x", 50);
        cardY = prefs.getInt("cluster_small_window_card_y", 50);
        cardOpacity = MathUtils.clamp(prefs.getInt("cluster_small_window_card_opacity_percent", 100), 20, 100);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2.0F);
        framePaint.setColor(Color.argb(160, 255, 255, 255));
        windowPaint.setColor(Color.rgb(30, 40, 55));
        cardPaint.setColor(Color.rgb(60, 130, 220));
    }

    public void setCardSize(int size) {
        cardSize = size;
        invalidate();
    }

    public void setCardX(int x) {
        cardX = x;
        invalidate();
    }

    public void setCardY(int y) {
        cardY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        // The 1920x720 cluster frame, fitted into the view.
        float scale = Math.min(width / 1920.0F, height / 720.0F);
        float frameWidth = 1920.0F * scale;
        float frameHeight = 720.0F * scale;
        float left = (width - frameWidth) / 2.0F;
        float top = (height - frameHeight) / 2.0F;
        rect.set(left, top, left + frameWidth, top + frameHeight);
        canvas.drawRect(rect, windowPaint);
        canvas.drawRect(rect, framePaint);
        // The card is a quarter of the frame height at size 100, centred at (x, y) percent and
        // kept inside the frame.
        float cardHeight = frameHeight * 0.25F * cardSize / 100.0F;
        float cardWidth = cardHeight * 1.6F;
        float centerX = left + frameWidth * cardX / 100.0F;
        float centerY = top + frameHeight * cardY / 100.0F;
        float cardLeft = Math.max(left, Math.min(centerX - cardWidth / 2.0F, left + frameWidth - cardWidth));
        float cardTop = Math.max(top, Math.min(centerY - cardHeight / 2.0F, top + frameHeight - cardHeight));
        rect.set(cardLeft, cardTop, cardLeft + cardWidth, cardTop + cardHeight);
        cardPaint.setAlpha(cardOpacity * 255 / 100);
        float radius = cardHeight * 0.12F;
        canvas.drawRoundRect(rect, radius, radius, cardPaint);
    }
}
