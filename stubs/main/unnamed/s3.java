/*
 * Stand-in for Compose's Android clipboard: a holds the platform clipboard manager, which l()
 * gives.
 */
package unnamed;

import android.content.ClipboardManager;

public final class s3 implements bo {
   public final Native a;

   public s3(ClipboardManager manager) {
      this.a = new Native(manager);
   }

   public static final class Native {
      private final ClipboardManager manager;

      Native(ClipboardManager manager) {
         this.manager = manager;
      }

      public ClipboardManager l() {
         return manager;
      }
   }
}
