/*
 * Stand-in for Compose's ClipEntry: the platform ClipData a.
 */
package unnamed;

import android.content.ClipData;

public final class ao {
   public final ClipData a;

   public ao(ClipData a) {
      this.a = a;
   }
}
