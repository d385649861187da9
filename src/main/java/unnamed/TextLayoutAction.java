/*
 * Captures the arguments of one StateFactory.render call so it can be run later as a two-argument
 * function taking a composer and an Integer flags value. Each invoke passes the same stored text,
 * style, font and layout values, with the composer cast to BitWriter.
 */
package unnamed;

public final class TextLayoutAction implements TwoArgFunction {
   public final CharSequence text;
   public final TwoArgFunction overflow;
   public final TextStyle textStyle;
   public final Callback2 fontFamilyResolver;
   public final boolean softWrap;
   public final boolean singleLine;
   public final SharedEventChannel density;
   public final LayoutDirection layoutDirection;
   public final FontResolverValue fontResolver;
   public final ScrollConsumer colorStyle;
   public final int changed;
   public final int changedDefault;

   public TextLayoutAction(
      CharSequence text,
      TwoArgFunction overflow,
      TextStyle textStyle,
      Callback2 fontFamilyResolver,
      boolean softWrap,
      boolean singleLine,
      SharedEventChannel density,
      LayoutDirection layoutDirection,
      FontResolverValue fontResolver,
      ScrollConsumer colorStyle,
      int changed,
      int changedDefault
   ) {
      this.text = text;
      this.overflow = overflow;
      this.textStyle = textStyle;
      this.fontFamilyResolver = fontFamilyResolver;
      this.softWrap = softWrap;
      this.singleLine = singleLine;
      this.density = density;
      this.layoutDirection = layoutDirection;
      this.fontResolver = fontResolver;
      this.colorStyle = colorStyle;
      this.changed = changed;
      this.changedDefault = changedDefault;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      ((Integer)flags).getClass();
      // The getClass call above only null-checks flags, and its value is otherwise unused. changed
      // gets its low bit set before updateFlags, so 6 becomes 7, while changedDefault goes through
      // unchanged.
      StateFactory.render(
         this.text,
         this.overflow,
         this.textStyle,
         this.fontFamilyResolver,
         this.softWrap,
         this.singleLine,
         this.density,
         this.layoutDirection,
         this.fontResolver,
         this.colorStyle,
         (BitWriter)composer,
         CoroutineIntrinsics.updateFlags(this.changed | 1),
         CoroutineIntrinsics.updateFlags(this.changedDefault)
      );
      // The render call returns nothing used here, so the function returns Unit.
      return Unit.INSTANCE;
   }
}
