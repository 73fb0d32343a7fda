/*
 * Stand-in for Compose's ImageVector under the name MediaComposables uses.
 */
package unnamed;

import java.util.List;

public final class VectorIcon extends ImageVector {

   VectorIcon(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, List<VectorElement> paths) {
      super(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, paths);
   }
}
