/*
 * Stand-in for AndroidX core's ColorProtection: a colour painted along one side of the window (1
 * left, 2 top, 4 right, 8 bottom). A colour of 0 leaves the target without a drawable.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

public final class BarProtection {
   public final byte side;
   public final ProtectionTarget target = new ProtectionTarget();
   public final ColorDrawable colorDrawable = new ColorDrawable();
   public boolean colorSet;
   public int color;

   public BarProtection(int side, int color) {
      this.side = (byte) side;
      colorSet = true;
      if (color != 0) {
         this.color = color;
         colorDrawable.setColor(color);
         target.drawable = colorDrawable;
      }
   }
}
