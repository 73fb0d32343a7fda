/*
 * Stand-in for the static field where the app caches its video camera icon once built.
 */
package unnamed;

public final class MediaIcons {
   public static ImageVector videocam;

   private MediaIcons() {
   }
}
