/*
 * Stand-in for Material's labelLarge style, the video speed label's.
 */
package unnamed;

public final class TextStyles {
   public static final TextStyleSpec label = new TextStyleSpec(14f, 500, 0.1f, false);

   private TextStyles() {
   }
}
