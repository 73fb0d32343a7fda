/*
 * Stand-in for Compose's DrawScope: the canvas and the size, in pixels, to draw into.
 */
package unnamed;

import android.graphics.Canvas;

public final class DrawScope {
   public final Canvas canvas;
   public final int width;
   public final int height;

   public DrawScope(Canvas canvas, int width, int height) {
      this.canvas = canvas;
      this.width = width;
      this.height = height;
   }
}
