/*
 * Stand-in for AndroidX activity's SystemBarStyle: the scrim colour of a bar in light and dark
 * mode, and its night mode (0 = follow the system).
 */
package unnamed;

public final class BarStyle {
   public final int lightScrim;
   public final int darkScrim;
   public final int nightMode;

   private BarStyle(int lightScrim, int darkScrim, int nightMode) {
      this.lightScrim = lightScrim;
      this.darkScrim = darkScrim;
      this.nightMode = nightMode;
   }

   /** A style that follows the system's dark mode. */
   public static BarStyle auto(int lightScrim, int darkScrim) {
      return new BarStyle(lightScrim, darkScrim, 0);
   }

   public int scrimColor(boolean isDark) {
      return isDark ? darkScrim : lightScrim;
   }
}
