/*
 * Stand-in for the Material slideshow icon, drawn with simple shapes of the stand-in's own.
 */
package unnamed;

public final class WindowIcons {
   private static ImageVector slideshow;

   private WindowIcons() {
   }

   public static ImageVector slideshowIcon() {
      if (slideshow == null) {
         slideshow = SimpleIcons.polygons("Slideshow", new float[]{3, 4, 21, 4, 21, 20, 3, 20}, new float[]{10, 8, 10, 16, 16, 12});
      }
      return slideshow;
   }
}
