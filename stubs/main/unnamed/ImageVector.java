/*
 * Stand-in for Compose's ImageVector: a named vector of default size (dp) and viewport holding
 * its path records (StyleSpec).
 */
package unnamed;

import java.util.List;

public class ImageVector {
   public final String name;
   public final float defaultWidth;
   public final float defaultHeight;
   public final float viewportWidth;
   public final float viewportHeight;
   public final List<VectorElement> paths;

   ImageVector(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, List<VectorElement> paths) {
      this.name = name;
      this.defaultWidth = defaultWidth;
      this.defaultHeight = defaultHeight;
      this.viewportWidth = viewportWidth;
      this.viewportHeight = viewportHeight;
      this.paths = paths;
   }
}
