/*
 * The app's two text styles of its own: a secondary line and a small capitalised overline label.
 */
package unnamed;

public final class CustomTextStyles {
   public static final TextStyleSpec secondaryLine = new TextStyleSpec(14f, 400, 0.25f, false);
   public static final TextStyleSpec overline = new TextStyleSpec(11f, 500, 1.5f, true);

   private CustomTextStyles() {
   }
}
