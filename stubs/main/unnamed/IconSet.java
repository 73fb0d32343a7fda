/*
 * Stand-in for three Material icons the app shows (move, favourite, calendar), drawn with simple
 * shapes of the stand-in's own.
 */
package unnamed;

/**
 * Each icon is built on its first request and reused afterwards; Material's own shapes are not
 * reproduced.
 */
public final class IconSet {
   private static ImageVector move;
   private static ImageVector favorite;
   private static ImageVector calendar;

   private IconSet() {
   }

   public static ImageVector moveIcon() {
      if (move == null) {
         move = SimpleIcons.polygons("Move", new float[]{4, 11, 16, 11, 12, 7, 13.4f, 5.6f, 20, 12, 13.4f, 18.4f, 12, 17, 16, 13, 4, 13});
      }
      return move;
   }

   public static ImageVector favoriteIcon() {
      if (favorite == null) {
         favorite = SimpleIcons.polygons("Favorite", new float[]{12, 21, 3, 12, 3, 7, 7, 4, 12, 8, 17, 4, 21, 7, 21, 12});
      }
      return favorite;
   }

   public static ImageVector calendarIcon() {
      if (calendar == null) {
         calendar = SimpleIcons.polygons("Calendar", new float[]{4, 5, 20, 5, 20, 21, 4, 21}, new float[]{6, 9, 6, 19, 18, 19, 18, 9});
      }
      return calendar;
   }
}
