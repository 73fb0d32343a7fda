/*
 * Stand-in for the R8-merged holder (kind 5) of a view and its container: a ScrimLayout's
 * protection view, or the view of a keyboard controller.
 */
package unnamed;

import android.view.View;

public final class ViewRef {
   public final byte kind;
   public Object view;
   public View container;

   public ViewRef(byte kind) {
      this.kind = kind;
   }
}
