/*
 * Stand-in for two Material icons the app shows (copy, rename), drawn with simple shapes of the
 * stand-in's own.
 */
package unnamed;

public final class EditIcons {
   private static ImageVector copy;
   private static ImageVector rename;

   private EditIcons() {
   }

   public static ImageVector copyIcon() {
      if (copy == null) {
         copy = SimpleIcons.polygons("Copy", new float[]{8, 2, 20, 2, 20, 16, 8, 16}, new float[]{10, 4, 10, 14, 18, 14, 18, 4},
               new float[]{4, 6, 6, 6, 6, 20, 16, 20, 16, 22, 4, 22});
      }
      return copy;
   }

   public static ImageVector renameIcon() {
      if (rename == null) {
         rename = SimpleIcons.polygons("Rename", new float[]{4, 20, 4, 16, 15, 5, 19, 9, 8, 20});
      }
      return rename;
   }
}
