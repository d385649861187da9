/*
 * Holds two static lookup tables of insets rulers, and a helper that unpacks a packed padding
 * value into the four edge rulers of a scope.
 */
package unnamed;

public abstract class InsetsApplier {
   public static final IntKeyHashMap keyMap;
   public static final InsetsRuler[] keyArray;

   static {
      // Keys are single bits from 1 to 128, one per ruler; waterfall gets no key in this map.
      IntKeyHashMap map = new IntKeyHashMap(8);
      SimpleInsetsRuler ruler = InsetsRulers.statusBars;
      map.put(1, ruler);
      ruler = InsetsRulers.navigationBars;
      map.put(2, ruler);
      ruler = InsetsRulers.captionBar;
      map.put(4, ruler);
      ruler = InsetsRulers.ime;
      map.put(8, ruler);
      ruler = InsetsRulers.systemGestures;
      map.put(16, ruler);
      ruler = InsetsRulers.mandatorySystemGestures;
      map.put(32, ruler);
      ruler = InsetsRulers.tappableElement;
      map.put(64, ruler);
      ruler = InsetsRulers.displayCutout;
      map.put(128, ruler);
      keyMap = map;
      // Nine rulers, in a different order from keyMap's bit order, and including waterfall.
      keyArray = new InsetsRuler[]{
         InsetsRulers.statusBars,
         InsetsRulers.navigationBars,
         InsetsRulers.captionBar,
         InsetsRulers.tappableElement,
         InsetsRulers.systemGestures,
         InsetsRulers.mandatorySystemGestures,
         InsetsRulers.ime,
         InsetsRulers.waterfall,
         InsetsRulers.displayCutout
      };
   }

   public static final void applyInsets(RulerScope scope, InsetsRulerSet layoutResult, long paddingValues, int layoutDirection, int viewHeight) {
      // Insets are packed as four 16-bit values; -1 means none
      if (!AndroidUtils.equalLongs(paddingValues, -1L)) {
         // Fields are read unsigned, top 16 bits first: packed 0x0010002000300040 gives start 16,
         // end 32, top layoutDirection - 48 and bottom viewHeight - 64.
         scope.provide(layoutResult.startRuler, (int)(paddingValues >>> 48 & 65535L));
         scope.provide(layoutResult.endRuler, (int)(paddingValues >>> 32 & 65535L));
         scope.provide(layoutResult.topRuler, layoutDirection - (int)(paddingValues >>> 16 & 65535L));
         scope.provide(layoutResult.bottomRuler, viewHeight - (int)(paddingValues & 65535L));
      }
   }
}
