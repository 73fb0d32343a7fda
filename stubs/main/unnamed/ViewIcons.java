/*
 * Stand-in for two Material icons the app shows (grid size, storage), drawn with simple shapes of
 * the stand-in's own.
 */
package unnamed;

public final class ViewIcons {
   private static ImageVector grid;
   private static ImageVector storage;

   private ViewIcons() {
   }

   public static ImageVector gridIcon() {
      if (grid == null) {
         grid = SimpleIcons.polygons("Grid", new float[]{4, 4, 10, 4, 10, 10, 4, 10}, new float[]{14, 4, 20, 4, 20, 10, 14, 10},
               new float[]{4, 14, 10, 14, 10, 20, 4, 20}, new float[]{14, 14, 20, 14, 20, 20, 14, 20});
      }
      return grid;
   }

   public static ImageVector storageIcon() {
      if (storage == null) {
         storage = SimpleIcons.polygons("Storage", new float[]{3, 5, 21, 5, 21, 9, 3, 9}, new float[]{3, 10, 21, 10, 21, 14, 3, 14},
               new float[]{3, 15, 21, 15, 21, 19, 3, 19});
      }
      return storage;
   }
}
