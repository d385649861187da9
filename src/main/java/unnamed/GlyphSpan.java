/*
 * Draws one glyph in place of a run of text, taking a two-char sequence and a typeface from the
 * rasterizer's repository. getSize reads the glyph's stored height and width and scales them so
 * the glyph's height matches the paint's font height. It caches the results in scale and
 * scaledWidth. draw then uses scaledWidth to size the background fill, so getSize must run first
 * for that fill to be correct. Before drawing, any other non-metric character styles on the range
 * are applied to a reusable copy of the paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class GlyphSpan extends ReplacementSpan {
  public TextPaint textPaint;
  public final CodepointMap rasterizer;
  /**
   * Stays -1 until getSize has run. draw adds it to x to find the right edge of the background
   * rectangle.
   */
  public short scaledWidth = (short) -1;
  public float scale = 1.0f;
  public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

  public GlyphSpan(final CodepointMap rasterizer) {
    StateFactory.checkNotNull(rasterizer, "rasterizer cannot be null");
    this.rasterizer = rasterizer;
  }

  @Override
  public void draw(
      final Canvas canvas, final CharSequence text, final int start, final int end,
      final float x, final int top, final int y, final int bottom, final Paint paint
  ) {
    final boolean canHaveStyles = text instanceof Spanned;
    final TextPaint paintToUse;
    if (canHaveStyles) {
      final Spanned spanned = (Spanned) text;
      final CharacterStyle[] spans = spanned.getSpans(start, end, CharacterStyle.class);
      // With no styles, or only this span itself, the caller's paint is used directly and no copy
      // is made.
      if (spans.length == 0 || spans.length == 1 && spans[0] == this) {
        if (paint instanceof TextPaint) {
          paintToUse = (TextPaint) paint;
        } else {
          paintToUse = null;
        }
      } else {
        // The copy is allocated once and reused. set(paint) overwrites its state on every draw, so
        // nothing carries over between calls.
        if (textPaint == null) {
          textPaint = new TextPaint();
        }
        textPaint.set(paint);
        for (int i = 0; i < spans.length; i++) {
          final CharacterStyle span = spans[i];
          // Metric-affecting styles are skipped, so only draw-state styles such as colors reach
          // the copy.
          if (span instanceof MetricAffectingSpan) {
            continue;
          }
          span.updateDrawState(textPaint);
        }
        paintToUse = textPaint;
      }
    } else {
      if (paint instanceof TextPaint) {
        paintToUse = (TextPaint) paint;
      } else {
        paintToUse = null;
      }
    }
    // A nonzero bgColor is filled as a rectangle across the scaled width. The paint's color and
    // style are then restored so the glyph and later text draw with the original settings.
    if (paintToUse != null && paintToUse.bgColor != 0) {
      final float right = x + scaledWidth;
      final int originalColor = paintToUse.getColor();
      final Paint.Style paintStyle = paintToUse.getStyle();
      paintToUse.setColor(paintToUse.bgColor);
      paintToUse.setStyle(Paint.Style.FILL);
      canvas.drawRect(x, top, right, bottom, paintToUse);
      paintToUse.setStyle(paintStyle);
      paintToUse.setColor(originalColor);
    }
    Registry.instance().getClass();
    final Paint paintToUseForRasterizer = paintToUse == null ? paint : paintToUse;
    final ComponentArgs source = this.rasterizer.repository;
    final Typeface drawTypeface = (Typeface) source.typeface;
    // The paint's own typeface is saved here and put back after drawing, so the caller's paint
    // leaves this method unchanged.
    final Typeface originalTypeface = paintToUseForRasterizer.getTypeface();
    paintToUseForRasterizer.setTypeface(drawTypeface);
    // Each glyph occupies two consecutive chars in the shared array, so glyph index 3 draws chars
    // 6 and 7.
    final int index = this.rasterizer.index * 2;
    final char[] chars = (char[]) source.chars;
    canvas.drawText(chars, index, 2, x, y, paintToUseForRasterizer);
    paintToUseForRasterizer.setTypeface(originalTypeface);
  }

  @Override
  public int getSize(
      final Paint paint,
      final CharSequence text,
      final int start,
      final int end,
      final Paint.FontMetricsInt fm
  ) {
    paint.getFontMetricsInt(this.fontMetrics);
    final Paint.FontMetricsInt fontMetrics = this.fontMetrics;
    // Uses the font's line height; for example, an ascent of -20 and a descent of 5 give 25.
    final float textSize = Math.abs(fontMetrics.descent - fontMetrics.ascent) * 1.0f;
    // Field 14 of the glyph metadata holds its height, field 12 its width.
    final CodepointItem heightTable = this.rasterizer.readItem();
    final int heightOffset = heightTable.fieldOffset(14);
    // The scale is line height over stored glyph height. For example, 25 over a stored height of
    // 50 gives 0.5.
    this.scale = textSize / (heightOffset != 0
        ? ((ByteBuffer) heightTable.buffer).getShort(heightOffset + heightTable.position)
        : (short) 0);
    final CodepointItem heightTableAgain = this.rasterizer.readItem();
    final int heightOffsetAgain = heightTableAgain.fieldOffset(14);
    if (heightOffsetAgain != 0) {
      ((ByteBuffer) heightTableAgain.buffer).getShort(heightOffsetAgain + heightTableAgain.position);
    }
    final CodepointItem widthTable = this.rasterizer.readItem();
    final int widthOffset = widthTable.fieldOffset(12);
    // The stored width is multiplied by the same scale. For example, 40 times 0.5 gives 20, and
    // the cast below truncates toward zero.
    final float width = (widthOffset != 0
        ? ((ByteBuffer) widthTable.buffer).getShort(widthOffset + widthTable.position)
        : (short) 0) * this.scale;
    this.scaledWidth = (short) width;
    // Reports the paint's own metrics, so the line is sized by the font rather than by the glyph.
    if (fm != null) {
      fm.ascent = this.fontMetrics.ascent;
      fm.descent = this.fontMetrics.descent;
      fm.top = this.fontMetrics.top;
      fm.bottom = this.fontMetrics.bottom;
    }

    return this.scaledWidth;
  }
}
