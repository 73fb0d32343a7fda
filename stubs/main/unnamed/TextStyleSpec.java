/*
 * Stand-in for Compose's TextStyle: size in sp, weight (400 normal, 500 medium), letter spacing in
 * em and whether the text is shown in capitals.
 */
package unnamed;

public final class TextStyleSpec {
   public final float fontSize;
   public final int fontWeight;
   public final float letterSpacing;
   public final boolean allCaps;

   public TextStyleSpec(float fontSize, int fontWeight, float letterSpacing, boolean allCaps) {
      this.fontSize = fontSize;
      this.fontWeight = fontWeight;
      this.letterSpacing = letterSpacing;
      this.allCaps = allCaps;
   }
}
