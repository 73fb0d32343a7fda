/*
 * Stand-in for Material's Text under the name MediaComposables calls.
 */
package unnamed;

public final class Texts {

   private Texts() {
   }

   /**
    * Unlike Material's Text, ignores fontSize, lineHeight, softWrap, minLines.
    */
   public static void text(String text, UiModifier modifier, long color, long fontSize, long letterSpacing, Object fontWeight, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style, Composer composer, int changed, int changed1, int defaults) {
      TextComposables.text(text, modifier, color, fontSize, letterSpacing, fontWeight, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
   }
}
