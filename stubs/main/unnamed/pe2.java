/*
 * Stand-in for Compose's toClipEntry: plain text as a ClipEntry.
 */
package unnamed;

import android.content.ClipData;

public final class pe2 {

   private pe2() {
   }

   public static ao M0(nb text) {
      return new ao(ClipData.newPlainText(null, text.e));
   }
}
