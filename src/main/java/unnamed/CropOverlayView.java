/*
 * Draws a resizable crop rectangle over a view and lets the user drag any of its four sides by
 * touch. The rectangle is held twice: cropRect in view pixels for drawing and hit testing, and
 * imageRect in source image pixels, converted with CropMath.scaleRect whenever both the source
 * size and the view size are positive. setSourceImage and onSizeChanged set the view rectangle
 * from the source one. Dragging in onTouchEvent sets the source one from the view one and reports
 * it to the listener. onDraw dims the outside, outlines the rectangle, extends its sides across
 * the whole view and labels the coordinates.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class CropOverlayView extends View {
   public final float density;
   /**
    * Touch reach around each side, 40 dp; at density 2.0 it is 80 px, so a press more than 80 px
    * from every side starts no drag.
    */
   public final float handleSize;
   /**
    * Black at alpha 118 of 255, laid over the area outside the crop rectangle while dimOutside is
    * set.
    */
   public final Paint dimPaint;
   public final Paint borderPaint;
   public final Paint gridPaint;
   public final Paint labelPaint;
   /**
    * When false, onTouchEvent returns false at once so touches are not consumed by this view.
    */
   public boolean interactive;
   public boolean dimOutside;
   public ItemOwner rectListener;
   /**
    * Side being dragged, set on press and cleared on release or cancel; while null, move events
    * change nothing.
    */
   public CropEdge dragEdge;
   /**
    * Crop rectangle in view pixels; null until onSizeChanged sees a positive size or
    * setSourceImage runs after layout.
    */
   public SafeAreaRect cropRect;
   /**
    * Crop rectangle in source image pixels; once non-null it is what getScaledCropRect returns.
    */
   public SafeAreaRect imageRect;
   /**
    * Both stay 0 until setSourceImage gets positive sizes, and every scaling step checks them
    * first.
    */
   public int sourceWidth;
   public int sourceHeight;

   public CropOverlayView(Context context) {
      this(context, DiPlayPalette.DARK);
   }

   public CropOverlayView(final Context context, DiPlayPalette palette) {
      super(context);
      float density = this.getResources().getDisplayMetrics().density;
      this.density = density;
      this.handleSize = (float)40 * density;
      Paint dimPaint = new Paint();
      dimPaint.setColor(Color.argb(118, 0, 0, 0));
      this.dimPaint = dimPaint;
      Paint borderPaint;
      (borderPaint = new Paint(1)).setColor(palette.overlayAccent);
      borderPaint.setStrokeWidth(3.0F * density);
      borderPaint.setStyle(Paint.Style.STROKE);
      this.borderPaint = borderPaint;
      Paint gridPaint;
      (gridPaint = new Paint(1)).setColor(palette.overlayPrimaryText);
      gridPaint.setAlpha(210);
      gridPaint.setStrokeWidth(density * 1.0F);
      gridPaint.setStyle(Paint.Style.STROKE);
      this.gridPaint = gridPaint;
      Paint labelPaint;
      float fontScale = this.getResources().getConfiguration().fontScale;
      (labelPaint = new Paint(1)).setColor(palette.overlayPrimaryText);
      // Text size follows the user's font scale as well as density: 15 dp at font scale 1.3 and
      // density 2 gives 39 px.
      labelPaint.setTextSize(15.0F * density * fontScale);
      labelPaint.setTypeface(Typeface.MONOSPACE);
      this.labelPaint = labelPaint;
      this.interactive = true;
      this.dimOutside = true;
      this.setClickable(true);
   }

   // the crop rect in source image coordinates, or null while that cannot be computed
   public final SafeAreaRect getScaledCropRect() {
      SafeAreaRect result;
      scaled: {
         SafeAreaRect rect;
         // A stored source rectangle takes priority; cropRect is scaled from view to source pixels
         // only when none exists and all four sizes are positive.
         if((rect = this.imageRect) != null) {
            result = rect;
         } else {
            if((rect = this.cropRect) != null && this.sourceWidth > 0 && this.sourceHeight > 0 && this.getWidth() > 0 && this.getHeight() > 0) {
               result = CropMath.scaleRect(rect, this.getWidth(), this.getHeight(), this.sourceWidth, this.sourceHeight);
               break scaled;
            }

            result = null;
         }
      }

      return result;
   }

   public final void drawLabel(Canvas canvas, String label, float x, float y) {
      // Keeps the label inside the view with a 4 dp margin: x bounds leave room for the measured
      // text width, y bounds for the text height above the baseline. Example at density 2: padding
      // is 8, and a 60 px label in a 100 px wide view gets maxX 32.
      float padding = (float)4 * this.density;
      float maxX = (float)this.getWidth() - this.labelPaint.measureText(label) - padding;
      // In a view too narrow for the label the upper x bound is raised to the lower one, and the
      // same is done for y below, so the clamp range never inverts and the label sits at the
      // margin.
      if(maxX < padding) {
         maxX = padding;
      }

      float minY = padding + this.labelPaint.getTextSize();
      float maxY = (float)this.getHeight() - padding;
      if(maxY < minY) {
         maxY = minY;
      }

      canvas.drawText(label, MathUtils.clampFloat(x, padding, maxX), MathUtils.clampFloat(y, minY, maxY), this.labelPaint);
   }

   public final void setSourceImage(SafeAreaRect sourceRect, int sourceWidth, int sourceHeight) {
      // Non-positive sizes only log a warning and leave the previous source and rectangles
      // untouched. Before layout only the source values are stored, and onSizeChanged later
      // derives cropRect from them.
      if(sourceWidth > 0 && sourceHeight > 0) {
         this.sourceWidth = sourceWidth;
         this.sourceHeight = sourceHeight;
         this.imageRect = sourceRect;
         if(this.getWidth() > 0 && this.getHeight() > 0) {
            this.cropRect = CropMath.scaleRect(sourceRect, this.sourceWidth, this.sourceHeight, this.getWidth(), this.getHeight());
            this.invalidate();
         }
      } else {
         Logger3.warn("Source dimensions must be positive");
      }

   }

   public final boolean getInteractive() {
      return this.interactive;
   }

   public final void setInteractive(boolean value) {
      this.interactive = value;
   }

   public final boolean getDimOutside() {
      return this.dimOutside;
   }

   public final void setDimOutside(boolean dimOutside) {
      this.dimOutside = dimOutside;
   }

   public final ItemOwner getOnRectChanged() {
      return this.rectListener;
   }

   public final void setOnRectChanged(ItemOwner listener) {
      this.rectListener = listener;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      SafeAreaRect rect;
      // Nothing is drawn until cropRect exists.
      if((rect = this.cropRect) != null) {
         float width = (float)this.getWidth();
         float height = (float)this.getHeight();
         float left = rect.left;
         float top = rect.top;
         float right = rect.right;
         float bottom = rect.bottom;
         // Four bands that do not overlap: full-width strips above and below, then strips left and
         // right between top and bottom, so the dimming has one even shade.
         if(this.dimOutside) {
            canvas.drawRect(0.0F, 0.0F, width, top, this.dimPaint);
            canvas.drawRect(0.0F, bottom, width, height, this.dimPaint);
            canvas.drawRect(0.0F, top, left, bottom, this.dimPaint);
            canvas.drawRect(right, top, width, bottom, this.dimPaint);
         }

         canvas.drawRect(left, top, right, bottom, this.gridPaint);
         Paint borderPaint = this.borderPaint;
         // Side lines are pulled in by half the stroke so a side lying on the view edge stays
         // fully visible, and the cap at half the view size keeps the clamp range from inverting.
         // At density 2 the stroke is 6 px, so a left side at 0 is drawn at x 3.
         float padding = Math.min(borderPaint.getStrokeWidth() / 2.0F, Math.min(width / 2.0F, height / 2.0F));
         float maxX = width - padding;
         float leftX = MathUtils.clampFloat(left, padding, maxX);
         canvas.drawLine(leftX, 0.0F, leftX, height, borderPaint);
         float rightX = MathUtils.clampFloat(right, padding, maxX);
         canvas.drawLine(rightX, 0.0F, rightX, height, borderPaint);
         float maxY = height - padding;
         float topY = MathUtils.clampFloat(top, padding, maxY);
         canvas.drawLine(0.0F, topY, width, topY, borderPaint);
         float bottomY = MathUtils.clampFloat(bottom, padding, maxY);
         canvas.drawLine(0.0F, bottomY, width, bottomY, borderPaint);
         // Labels show source pixels when those can be computed, otherwise view pixels, but are
         // always placed at view positions offset in dp.
         SafeAreaRect scaled = this.getScaledCropRect();
         if(scaled != null) {
            rect = scaled;
         }

         this.drawLabel(canvas, Logger.format("x=", rect.left), left + (float)8 * this.density, top + (float)20 * this.density);
         this.drawLabel(canvas, Logger.format("x=", rect.right), right + (float)8 * this.density, bottom - (float)8 * this.density);
         this.drawLabel(canvas, Logger.format("y=", rect.top), left + (float)8 * this.density, top - (float)8 * this.density);
         this.drawLabel(canvas, Logger.format("y=", rect.bottom), right - (float)88 * this.density, bottom + (float)20 * this.density);
      }

   }

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // Zero sizes are skipped so the previous rectangle survives. With no source rectangle the
      // full view is the starting rectangle; with a known source size it is mapped from source to
      // view pixels, otherwise fitToActivity adapts it to the new size.
      if(w > 0 && h > 0) {
         SafeAreaRect imageRect = this.imageRect;
         SafeAreaRect fallbackRect;
         if(imageRect == null) {
            fallbackRect = CropMath.fullRect(w, h);
         } else {
            fallbackRect = imageRect;
         }

         SafeAreaRect activityRect;
         if(this.sourceWidth > 0 && this.sourceHeight > 0) {
            activityRect = CropMath.scaleRect(fallbackRect, this.sourceWidth, this.sourceHeight, w, h);
         } else {
            activityRect = fallbackRect.fitToActivity(w, h);
         }

         this.cropRect = activityRect;
         this.invalidate();
      }

   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // With no rectangle yet, touches are still consumed but ignored.
      if(!this.interactive) {
         return false;
      } else {
         SafeAreaRect rect = this.cropRect;
         if(rect == null) {
            return true;
         } else {
            int left = rect.left;
            int top = rect.top;
            int right = rect.right;
            int bottom = rect.bottom;
            // getActionMasked codes are 0 down, 1 up, 2 move and 3 cancel; other actions go to the
            // superclass.
            switch(event.getActionMasked()) {
            case 0:
               // Each distance is measured on one axis only, so a press anywhere in line with a
               // side counts as near it. Example: sides at x 100 and 300 and a press at x 105 give
               // LEFT 5 and RIGHT 195, so with handleSize 80 only LEFT passes the horizontal test.
               EdgeDistance[] hit = new EdgeDistance[]{new EdgeDistance(CropEdge.LEFT, Math.abs(event.getX() - (float)left)), new EdgeDistance(CropEdge.RIGHT, Math.abs(event.getX() - (float)right)), new EdgeDistance(CropEdge.TOP, Math.abs(event.getY() - (float)top)), new EdgeDistance(CropEdge.BOTTOM, Math.abs(event.getY() - (float)bottom))};
               Iterable candidates = (Iterable)ListUtils.asList(hit);
               Collection nearby = (Collection)(new ArrayList());

               for(Object candidate : candidates) {
                  if(((Number)((EdgeDistance)candidate).second).floatValue() <= this.handleSize) {
                     nearby.add(candidate);
                  }
               }

               // pick the nearest edge within reach
               Iterator nearbyIterator = ((Iterable)nearby).iterator();
               Object closest;
               if(!nearbyIterator.hasNext()) {
                  closest = null;
               } else {
                  closest = nearbyIterator.next();
                  if(nearbyIterator.hasNext()) {
                     float closestDistance = ((Number)((EdgeDistance)closest).second).floatValue();

                     do {
                        Object next = nearbyIterator.next();
                        float nextDistance = ((Number)((EdgeDistance)next).second).floatValue();
                        // Float.compare above 0 replaces the pick only on a strictly smaller
                        // distance, so ties go to the earlier entry in the order LEFT, RIGHT, TOP,
                        // BOTTOM.
                        if(Float.compare(closestDistance, nextDistance) > 0) {
                           closest = next;
                           closestDistance = nextDistance;
                        }
                     } while(nearbyIterator.hasNext());
                  }
               }

               EdgeDistance closestEdge = (EdgeDistance)closest;
               // With no side within reach dragEdge stays null, and moves are ignored until the
               // next press.
               this.dragEdge = closestEdge != null?(CropEdge)closestEdge.first:null;
               return true;
            case 1:
            case 3:
               // Release and cancel both end the drag and then call performClick.
               this.dragEdge = null;
               super.performClick();
               return true;
            case 2:
               CropEdge edge;
               if((edge = this.dragEdge) == null) {
                  return true;
               } else {
                  // The touch is clamped to the view, then each side is clamped against its
                  // opposite so the rectangle keeps at least 1 px of width and height. Example:
                  // with right at 300, dragging the left side to x 350 stops it at 299.
                  int x = MathUtils.clampInt((int)event.getX(), 0, this.getWidth());
                  int y = MathUtils.clampInt((int)event.getY(), 0, this.getHeight());
                  // ordinals 0 to 3 move the left, top, right and bottom side
                  switch(edge.ordinal()) {
                  case 0:
                     rect = SafeAreaRect.copy(rect, MathUtils.clampInt(x, 0, right - 1), 0, 0, 0, 14);
                     break;
                  case 1:
                     rect = SafeAreaRect.copy(rect, 0, MathUtils.clampInt(y, 0, bottom - 1), 0, 0, 13);
                     break;
                  case 2:
                     rect = SafeAreaRect.copy(rect, 0, 0, MathUtils.clampInt(x, left + 1, this.getWidth()), 0, 11);
                     break;
                  case 3:
                     rect = SafeAreaRect.copy(rect, 0, 0, 0, MathUtils.clampInt(y, top + 1, this.getHeight()), 7);
                     break;
                  default:
                     ErrorReporter.fail();
                     return false;
                  }

                  this.cropRect = rect;
                  // imageRect is refreshed from the new view rectangle only once a source size is
                  // known, so labels and the listener get source pixels.
                  if(this.sourceWidth > 0 && this.sourceHeight > 0 && this.getWidth() > 0 && this.getHeight() > 0) {
                     this.imageRect = CropMath.scaleRect(rect, this.getWidth(), this.getHeight(), this.sourceWidth, this.sourceHeight);
                  }

                  // The listener is told only on moves, with source pixels, and is skipped when no
                  // source rectangle can be computed.
                  SafeAreaRect scaled = this.getScaledCropRect();
                  if(scaled != null) {
                     ItemOwner listener = this.rectListener;
                     if(listener != null) {
                        listener.invoke(scaled);
                     }
                  }

                  this.invalidate();
                  return true;
               }
            default:
               return super.onTouchEvent(event);
            }
         }
      }
   }

   @Override
   public final boolean performClick() {
      super.performClick();
      return true;
   }
}
