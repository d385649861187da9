/*
 * Computes page-sized text ranges for moving through laid-out text one screen at a time, with the
 * node's visible height as the page size. rangeStart returns the range that begins at an offset
 * and ends at the last full line within one page below it. rangeEnd returns the range that ends at
 * an offset and starts about one page above it. Both read node and layoutResult, so these must be
 * set before either is called. Both return null for empty text, for an offset at the relevant
 * edge, or when the node's bounds throw IllegalStateException.
 */
package unnamed;

public final class TextLayoutCursor extends TextRange2 {
   public TextNode node;
   public PendingState layoutResult;
   public static TextLayoutCursor instance;
   public static final TextDirection rtl = TextDirection.Rtl;
   public static final TextDirection ltr = TextDirection.Ltr;

   @Override
   public final int[] rangeStart(int offset) {
      // There is nothing to page forward from in empty text or from an offset at or past the end.
      if (this.getText().length() > 0 && offset < this.getText().length()) {
         int pageHeight;
         try {
            TextNode node = this.node;
            if (node == null) {
               ObjectEquality.throwUninitialized("node");
               throw null;
            }

            TextBounds bounds = node.getBounds();
            // Page height is the node's bounds height, rounded to whole pixels.
            pageHeight = Math.round(bounds.bottom - bounds.top);
         } catch (IllegalStateException e) {
            return null;
         }

         // Negative offsets are clamped to 0.
         if (offset <= 0) {
            offset = 0;
         }

         PendingState layoutResult = this.layoutResult;
         if (layoutResult == null) {
            ObjectEquality.throwUninitialized("layoutResult");
            throw null;
         }

         int startLine = layoutResult.lines.lineForOffset(offset);
         layoutResult = this.layoutResult;
         if (layoutResult == null) {
            ObjectEquality.throwUninitialized("layoutResult");
            throw null;
         }

         // The page ends one page height below the top of the offset's line; for example, a line
         // top of 300 and a page height of 800 give 1100.
         float endTop = layoutResult.lines.lineTop(startLine) + pageHeight;
         layoutResult = this.layoutResult;
         if (layoutResult == null) {
            ObjectEquality.throwUninitialized("layoutResult");
            throw null;
         }

         float lastLineTop = layoutResult.lines.lineTop(layoutResult.lines.lineCount - 1);
         layoutResult = this.layoutResult;
         int endLine;
         // If that point lies above the last line's top, the line at that height is taken.
         // Otherwise the range runs to the last line.
         if (endTop < lastLineTop) {
            if (layoutResult == null) {
               ObjectEquality.throwUninitialized("layoutResult");
               throw null;
            }

            endLine = layoutResult.lines.lineForVertical(endTop);
         } else {
            if (layoutResult == null) {
               ObjectEquality.throwUninitialized("layoutResult");
               throw null;
            }

            endLine = layoutResult.lines.lineCount;
         }

         // Stepping back one line leaves the partly visible line at the page bottom out of the
         // range. In the fallback case, this turns lineCount into the last line index.
         endLine--;
         // The +1 makes the end exclusive of the boundary character.
         return this.setRange(offset, this.getLineBoundary(endLine, ltr) + 1);
      } else {
         return null;
      }
   }

   @Override
   public final int[] rangeEnd(int offset) {
      // There is nothing to page back from in empty text or from an offset of 0 or less.
      if (this.getText().length() > 0 && offset > 0) {
         int pageHeight;
         try {
            TextNode node = this.node;
            if (node == null) {
               ObjectEquality.throwUninitialized("node");
               throw null;
            }

            TextBounds bounds = node.getBounds();
            pageHeight = Math.round(bounds.bottom - bounds.top);
         } catch (IllegalStateException e) {
            return null;
         }

         int length = this.getText().length();
         // Offsets past the text are clamped to its length.
         if (length <= offset) {
            offset = length;
         }

         PendingState layoutResult = this.layoutResult;
         if (layoutResult == null) {
            ObjectEquality.throwUninitialized("layoutResult");
            throw null;
         }

         int endLine = layoutResult.lines.lineForOffset(offset);
         layoutResult = this.layoutResult;
         if (layoutResult == null) {
            ObjectEquality.throwUninitialized("layoutResult");
            throw null;
         }

         float startTop = layoutResult.lines.lineTop(endLine) - pageHeight;
         int startLine;
         if (startTop > 0.0F) {
            layoutResult = this.layoutResult;
            if (layoutResult == null) {
               ObjectEquality.throwUninitialized("layoutResult");
               throw null;
            }

            startLine = layoutResult.lines.lineForVertical(startTop);
         } else {
            startLine = 0;
         }

         // At the very end of the text, the start moves one line down as long as it stays before
         // the end line.
         if (offset == this.getText().length() && startLine < endLine) {
            ++startLine;
         }

         return this.setRange(this.getLineBoundary(startLine, rtl), offset);
      } else {
         return null;
      }
   }

   /**
    * Returns an index on the given line: one before the line end when the line's direction matches
    * the requested one, otherwise the line start. For example, on an ltr line spanning 10 to 20,
    * ltr gives 19 and rtl gives 10.
    */
   public final int getLineBoundary(int line, TextDirection direction) {
      PendingState layoutResult = this.layoutResult;
      if (layoutResult == null) {
         ObjectEquality.throwUninitialized("layoutResult");
         throw null;
      }

      int lineStart = layoutResult.lineStart(line);
      layoutResult = this.layoutResult;
      if (layoutResult == null) {
         ObjectEquality.throwUninitialized("layoutResult");
         throw null;
      }

      // The direction is looked up with the line's start index.
      TextDirection lineDirection = layoutResult.getLineDirection(lineStart);
      layoutResult = this.layoutResult;
      if (direction != lineDirection) {
         if (layoutResult == null) {
            ObjectEquality.throwUninitialized("layoutResult");
            throw null;
         }

         return layoutResult.lineStart(line);
      }

      if (layoutResult == null) {
         ObjectEquality.throwUninitialized("layoutResult");
         throw null;
      }

      return layoutResult.lines.lineEnd(line, false) - 1;
   }
}
