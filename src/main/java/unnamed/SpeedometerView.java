/*
 * Custom View that draws the current speed in a rounded box with the number over a km/h line,
 * placed by percentage position, size and opacity read from shared preferences. onAttachedToWindow
 * registers a preference listener and calls reloadSettings, which starts or stops a speed job from
 * speedSource; onDetachedFromWindow undoes both. generation is bumped whenever a job starts or
 * stops, and each callback is built with the value current at start. setSpeedKmh drives
 * visibility: null hides the view and any number shows it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public final class SpeedometerView extends View {
   /**
    * Null means no speed to show; otherwise setSpeedKmh keeps it in 0..300.
    */
   public Integer speedKmh;
   public PreferenceSubscription preferenceSubscription;
   /**
    * Non-null while a speed job runs. Before dropping it, reloadSettings and onDetachedFromWindow
    * call its provide.
    */
   public ValueProvider3 speedJob;
   public int generation;
   public final SingleArgFunction speedSource;
   public final Handler handler;
   public final ViewTask viewTask;
   /**
    * The box centre is given as a percent of width and height, size as a percent with 50 as the
    * base size, and opacity as a percent. These defaults match the preference defaults in
    * reloadSettings.
    */
   public int positionX;
   public int positionY;
   public int sizePercent;
   public int opacity;
   public final Paint backgroundPaint;
   public final Paint borderPaint;
   public final Paint speedPaint;
   public final Paint unitPaint;
   public final RectF bounds;

   public SpeedometerView(Context context) {
      super(context);
      ContextAction source = new ContextAction(context, 7);
      this.speedSource = source;
      this.handler = new Handler(Looper.getMainLooper());
      this.viewTask = new ViewTask(this, 20);
      this.positionX = 82;
      this.positionY = 30;
      this.sizePercent = 50;
      this.opacity = 85;
      // Flag 1 is Paint.ANTI_ALIAS_FLAG, used for every paint here.
      this.backgroundPaint = new Paint(1);
      Paint paint = new Paint(1);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(2.0F);
      this.borderPaint = paint;
      paint = new Paint(1);
      // -1 is opaque white; style 0 below is Typeface.NORMAL.
      paint.setColor(-1);
      Paint.Align align = Paint.Align.CENTER;
      paint.setTextAlign(align);
      paint.setTypeface(Typeface.create("sans-serif-medium", 0));
      this.speedPaint = paint;
      paint = new Paint(1);
      paint.setColor(Color.argb(210, 220, 220, 225));
      paint.setTextAlign(align);
      paint.setTypeface(Typeface.create("sans-serif", 0));
      this.unitPaint = paint;
      this.bounds = new RectF();
      // Colours depend on opacity, so they are set here from the default 85 before the first draw.
      this.updatePaintColors();
      // Starts GONE until a non-null speed arrives.
      this.setVisibility(View.GONE);
   }

   public final void updatePaintColors() {
      // Opacity percent maps to 0..255 with a floor of 51. For example, 85 gives 216. The border
      // uses 16 percent of that with a floor of 10, so 216 gives 34.
      int alpha = MathUtils.clamp(this.opacity * 255 / 100, 51, 255);
      this.backgroundPaint.setColor(Color.argb(alpha, 12, 14, 18));
      alpha = (int)((float)alpha * 0.16F);
      int borderAlpha = 10;
      if (alpha >= 10) {
         borderAlpha = alpha;
      }

      this.borderPaint.setColor(Color.argb(borderAlpha, 255, 255, 255));
   }

   public final void reloadSettings() {
      IntRange range = AirplayPreferences.defaultRange;
      Context context = this.getContext();
      List xRange = SpeedometerSteps.horizontal;
      // Each stored value is coerced to its allowed step list before use, with the same defaults
      // as the fields.
      int x = SpeedometerSteps.coerce(context.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getInt("cluster_speedometer_x", 82), SpeedometerSteps.horizontal);
      Context context1 = this.getContext();
      int y = SpeedometerSteps.coerce(context1.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getInt("cluster_speedometer_y", 30), SpeedometerSteps.vertical);
      Context context2 = this.getContext();
      int size = SpeedometerSteps.coerce(context2.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getInt("cluster_speedometer_size", 50), SpeedometerSteps.sizes);
      this.positionX = x;
      this.positionY = y;
      this.sizePercent = size;
      // Position and size only affect drawing, so a redraw is requested. Opacity goes through
      // setOpacity, which redraws only when the value changes.
      this.invalidate();
      Context context3 = this.getContext();
      this.setOpacity(SpeedometerSteps.coerce(context3.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getInt("cluster_speedometer_opacity", 85), SpeedometerSteps.opacities));
      Context context4 = this.getContext();
      if (context4.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).getBoolean("cluster_speedometer_enabled", false)) {
         // A job starts only when none is running, so repeated reloads while enabled keep the one
         // job. Its callback carries the freshly incremented generation.
         if (this.speedJob == null) {
            int currentGeneration = ++this.generation;
            GenerationCallback callback = new GenerationCallback(this, currentGeneration, 2);
            this.speedJob = (ValueProvider3)this.speedSource.invoke(callback);
         }
      } else {
         // Disabled: invalidate pending updates and hide the view
         ++this.generation;
         ValueProvider3 job = this.speedJob;
         if (job != null) {
            job.provide();
         }

         this.speedJob = null;
         this.handler.removeCallbacksAndMessages(null);
         this.setSpeedKmh(null);
      }
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      IntRange range = AirplayPreferences.defaultRange;
      Context context = this.getContext();
      // The listener is wrapped in a PreferenceSubscription that onDetachedFromWindow cancels,
      // pairing one registration with each attach.
      ViewCallback callback = new ViewCallback(this, 16);
      SharedPreferences preferences = context.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE);
      PreferenceListenerAdapter listener = new PreferenceListenerAdapter(callback, 0);
      preferences.registerOnSharedPreferenceChangeListener(listener);
      this.preferenceSubscription = new PreferenceSubscription(preferences, 1, listener);
      // Settings load now because the listener fires only on later changes.
      this.reloadSettings();
   }

   @Override
   public final void onDetachedFromWindow() {
      PreferenceSubscription subscription = this.preferenceSubscription;
      if (subscription != null) {
         subscription.cancel();
      }

      this.preferenceSubscription = null;
      // Same teardown as the disabled branch of reloadSettings: bump generation, stop and drop the
      // job, clear handler posts and hide the view.
      ++this.generation;
      ValueProvider3 job = this.speedJob;
      if (job != null) {
         job.provide();
      }

      this.speedJob = null;
      this.handler.removeCallbacksAndMessages(null);
      this.setSpeedKmh(null);
      super.onDetachedFromWindow();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      Integer speed = this.speedKmh;
      if (speed != null) {
         int speedValue = speed;
         List ranges = SpeedometerSteps.horizontal;
         int width = this.getWidth();
         int height = this.getHeight();
         int x = this.positionX;
         int y = this.positionY;
         int size = this.sizePercent;
         if (width > 0 && height > 0) {
            // Box height is 30 percent of the view height scaled by size/50. For example, height
            // 600 at size 50 gives 180, and the width is 1.1 times that, 198.
            int boxHeight = (int)((float)height * 0.3F * (float)SpeedometerSteps.coerce(size, SpeedometerSteps.sizes) / 50.0F);
            if (boxHeight < 80) {
               boxHeight = 80;
            }

            // The height cap is applied after the 80 floor, so a view shorter than 80 px still
            // gets a box no taller than itself. Width does the same with 90.
            if (boxHeight > height) {
               boxHeight = height;
            }

            float boxHeightF = (float)boxHeight;
            int boxWidth = (int)(1.1F * boxHeightF);
            if (boxWidth < 90) {
               boxWidth = 90;
            }

            if (boxWidth > width) {
               boxWidth = width;
            }

            int xPercent = SpeedometerSteps.coerce(x, SpeedometerSteps.horizontal);
            int yPercent = SpeedometerSteps.coerce(y, SpeedometerSteps.vertical);
            // The box is centred on the percentage point, then clamped to stay inside the view.
            // For example, width 1000, x 82 and box width 198 give left 820 - 99 = 721.
            int left = MathUtils.clamp(xPercent * width / 100 - boxWidth / 2, 0, width - boxWidth);
            int top = MathUtils.clamp(yPercent * height / 100 - boxHeight / 2, 0, height - boxHeight);
            float boxWidthF = (float)boxWidth;
            float leftF = (float)left;
            float centerX = boxWidthF / 2.0F + leftF;
            float topF = (float)top;
            RectF bounds = this.bounds;
            bounds.set(leftF, topF, boxWidthF + leftF, topF + boxHeightF);
            // Corner radius, speed text size and unit text size are fixed fractions of the box
            // height, so everything scales with size.
            float radius = 0.22F * boxHeightF;
            canvas.drawRoundRect(bounds, radius, radius, this.backgroundPaint);
            canvas.drawRoundRect(bounds, radius, radius, this.borderPaint);
            Paint speedPaint = this.speedPaint;
            speedPaint.setTextSize(0.48F * boxHeightF);
            Paint unitPaint = this.unitPaint;
            unitPaint.setTextSize(0.16F * boxHeightF);
            Rect speedRect = new Rect();
            Rect unitRect = new Rect();
            String text = String.valueOf(speedValue);
            speedPaint.getTextBounds(text, 0, text.length(), speedRect);
            unitPaint.getTextBounds("km/h", 0, 4, unitRect);
            float gap = 0.06F * boxHeightF;
            // Center the speed and unit lines vertically inside the box
            float textTop = (boxHeightF - ((float)speedRect.height() + gap + (float)unitRect.height())) / 2.0F + topF;
            // getTextBounds gives top relative to the baseline, usually negative, so subtracting
            // it turns the text top into a baseline.
            float speedBaseline = textTop - (float)speedRect.top;
            float unitBaseline = textTop + (float)speedRect.height() + gap - (float)unitRect.top;
            canvas.drawText(text, centerX, speedBaseline, speedPaint);
            canvas.drawText("km/h", centerX, unitBaseline, unitPaint);
         } else {
            // Reached when a speed is set but the view has no width or height yet.
            Logger3.fail("Failed requirement.");
         }
      }
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Both sizes come straight from the specs, whatever their mode, with a floor of 1 px.
      int width = View.MeasureSpec.getSize(widthMeasureSpec);
      int height = 1;
      if (width < 1) {
         width = 1;
      }

      int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
      if (measuredHeight >= 1) {
         height = measuredHeight;
      }

      this.setMeasuredDimension(width, height);
   }

   public final void setOpacity(int value) {
      // The value is clamped to 20..100 first. An unchanged value skips recolouring and redraw.
      value = MathUtils.clamp(value, 20, 100);
      if (value != this.opacity) {
         this.opacity = value;
         this.updatePaintColors();
         this.invalidate();
      }

   }

   public final void setSpeedKmh(Integer value) {
      Integer clamped;
      if (value != null) {
         // Speeds are clamped to 0..300 before the equality check, so 320 arriving after 300
         // changes nothing.
         clamped = MathUtils.clamp(value, 0, 300);
      } else {
         clamped = null;
      }

      if (!ObjectEquality.areEqual(clamped, this.speedKmh)) {
         this.speedKmh = clamped;
         int visibility;
         if (clamped == null) {
            visibility = View.GONE;
         } else {
            visibility = View.VISIBLE;
         }

         this.setVisibility(visibility);
         if (clamped != null) {
            // A shown speed is raised above its sibling views.
            this.bringToFront();
         }

         this.invalidate();
      }

   }
}
