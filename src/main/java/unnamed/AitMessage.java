/*
 * Immutable pair of a control code and a URL; toString writes the code and hands the url and
 * closing parenthesis to HashUtil.finish.
 */
package unnamed;

public final class AitMessage implements ValueObject {
   public final int controlCode;
   public final String url;

   public AitMessage(int controlCode, String url) {
      this.controlCode = controlCode;
      this.url = url;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Ait(controlCode=");
      builder.append(this.controlCode);
      builder.append(",url=");
      return HashUtil.finish(builder, this.url, ")");
   }
}
