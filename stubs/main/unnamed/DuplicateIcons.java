/*
 * Stand-in for the Material icon the duplicates entry shows, drawn with simple shapes of the
 * stand-in's own.
 */
package unnamed;

public final class DuplicateIcons {
   private static ImageVector duplicates;

   private DuplicateIcons() {
   }

   public static ImageVector duplicatesIcon() {
      if (duplicates == null) {
         duplicates = SimpleIcons.polygons("Duplicates", new float[]{8, 8, 20, 8, 20, 20, 8, 20}, new float[]{4, 4, 16, 4, 16, 6, 6, 6, 6, 16, 4, 16});
      }
      return duplicates;
   }
}
