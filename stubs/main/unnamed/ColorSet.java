/*
 * Stand-in for Material's ColorScheme: the colours the app and the stand-in's leaves read, as
 * packed Compose colours (ARGB in the upper 32 bits).
 */
package unnamed;

public final class ColorSet {
   private static final ColorSet DAY = new ColorSet(0xFF1C1B1FL, 0xFF49454FL, 0xFF6750A4L);
   private static final ColorSet NIGHT = new ColorSet(0xFFE6E1E5L, 0xFFCAC4D0L, 0xFFD0BCFFL);

   public final long primaryText;
   public final long secondaryText;
   public final long accent;

   private ColorSet(long primaryText, long secondaryText, long accent) {
      this.primaryText = primaryText << 32;
      this.secondaryText = secondaryText << 32;
      this.accent = accent << 32;
   }

   static ColorSet forNight(boolean night) {
      return night ? NIGHT : DAY;
   }
}
