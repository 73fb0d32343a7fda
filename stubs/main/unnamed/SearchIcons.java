/*
 * Stand-in for the Material search icon, drawn with simple shapes of the stand-in's own.
 */
package unnamed;

public final class SearchIcons {
   private static ImageVector search;

   private SearchIcons() {
   }

   public static ImageVector searchIcon() {
      if (search == null) {
         search = SimpleIcons.polygons("Search", SimpleIcons.circle(10, 10, 6, true), SimpleIcons.circle(10, 10, 4, false),
               new float[]{14.2f, 15.6f, 15.6f, 14.2f, 21, 19.6f, 19.6f, 21});
      }
      return search;
   }
}
