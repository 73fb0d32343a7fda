/*
 * Stand-in for Compose's ImageVector.Builder. addPath appends one filled path as a StyleSpec
 * record with Compose's path defaults (no stroke, full alpha, no trim, non-zero fill). The tint,
 * blend mode and auto-mirror arguments are not used.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ImageVectorBuilder {
   final String name;
   final float defaultWidth;
   final float defaultHeight;
   final float viewportWidth;
   final float viewportHeight;
   final ArrayList<VectorElement> paths = new ArrayList<>();

   public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tint, int blendMode, boolean autoMirror, int mask) {
      this.name = name;
      this.defaultWidth = defaultWidth;
      this.defaultHeight = defaultHeight;
      this.viewportWidth = viewportWidth;
      this.viewportHeight = viewportHeight;
   }

   public ImageVector build() {
      return new ImageVector(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, paths);
   }

   public static void addPath(ImageVectorBuilder builder, List nodes, PaintBrush fill) {
      StyleSpec path = new StyleSpec();
      path.key = "";
      path.pathData = nodes;
      path.evenOdd = false;
      path.fill = fill;
      path.fillAlpha = 1f;
      path.stroke = null;
      path.strokeAlpha = 1f;
      path.strokeWidth = 0f;
      path.strokeCap = 0;
      path.strokeJoin = 0;
      path.strokeMiter = 4f;
      path.trimStart = 0f;
      path.trimEnd = 1f;
      path.trimOffset = 0f;
      builder.paths.add(path);
   }
}
