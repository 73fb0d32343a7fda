/*
 * Stand-in for an R8 grab-bag holding materializeModifier (the stand-in's modifiers are plain
 * values already) and two lazily built icons that the app caches here.
 */
package unnamed;

public final class IconCache {
   public static VectorIcon skipPreviousIcon;
   public static ImageVector folderOff;

   private IconCache() {
   }

   public static <M> M materialize(Composer composer, M modifier) {
      return modifier;
   }
}
