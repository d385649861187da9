/*
 * Picks the selection anchor for a handle at offset by snapping to the start or end of the word
 * around it, clipped to one line. wordBoundary returns a packed long with the start in the high 32
 * bits and the end in the low 32. lineIndex is read lazily when provide runs.
 */
package unnamed;

public final class LayoutValueProvider implements ValueProvider3 {
   public final Operands operands;
   public final int offset;
   public final int previousOffset;
   public final SelectionLayoutState session;
   public final LazyValue lineIndex;

   public LayoutValueProvider(Operands operands, int offset, int previousOffset, SelectionLayoutState session, LazyValue lineIndex) {
      this.operands = operands;
      this.offset = offset;
      this.previousOffset = previousOffset;
      this.session = session;
      this.lineIndex = lineIndex;
   }

   @Override
   public final Object provide() {
      Operands operands = this.operands;
      PendingState state = (PendingState)operands.layoutResult;
      int line = ((Number)this.lineIndex.getValue()).intValue();
      SelectionLayoutState session = this.session;
      boolean reversed = session.isStartHandle;
      boolean crossed = session.crossStatus() == CrossState.CROSSED;
      int offset = this.offset;
      long wordRange = state.wordBoundary(offset);
      LineTable lines = state.lines;
      int defaultValue = LongValue.defaultValue;
      int start = (int)(wordRange >> 32);
      int lineCount = lines.lineCount;
      // Keep the word start on the current line
      if (lines.lineForOffset(start) != line) {
         // A line past the last one uses the last line's bounds. For example, a line equal to
         // lineCount falls back to lineCount - 1.
         if (line >= lineCount) {
            start = state.lineStart(lineCount - 1);
         } else {
            start = state.lineStart(line);
         }
      }

      int end = (int)(wordRange & 4294967295L);
      // Keep the word end on the current line
      if (lines.lineForOffset(end) != line) {
         if (line >= lineCount) {
            end = lines.lineEnd(lineCount - 1, false);
         } else {
            end = lines.lineEnd(line, false);
         }
      }

      int previous = this.previousOffset;
      // If one word edge equals the previous offset, the anchor goes to the other edge. For
      // example, word 10..15 with previous 10 anchors at 15.
      if (start == previous) {
         return operands.anchorAt(end);
      }
      if (end == previous) {
         return operands.anchorAt(start);
      }
      // Otherwise the side depends on offset. When isStartHandle and crossed agree, offset >=
      // start picks end, so word 10..15 with offset 12 gives 15. When they differ, only an offset
      // past end picks end, so offset 12 gives 10.
      return operands.anchorAt((reversed ^ crossed ? offset > end : offset >= start) ? end : start);
   }
}
