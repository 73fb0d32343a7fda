/*
 * Stand-in for AndroidX core's Protection.Attributes: the drawable a protection paints with and the
 * holder of the view that shows it (null until a ScrimLayout makes one).
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ProtectionTarget {
   public Drawable drawable;
   public ViewRef holder;
}
