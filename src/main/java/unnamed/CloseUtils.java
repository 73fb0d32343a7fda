/*
 * Kotlin's use-block closing in the form the code calls it: close a stream after a failure,
 * keeping the failure as the one thrown. empty is a library fragment's zero insets.
 */
package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class CloseUtils {

   private CloseUtils() {
   }

   public static void closeFinally(Closeable closeable, Throwable cause) {
      CloseableKt.closeFinally(closeable, cause);
   }

   public static final InsetsValue empty = new InsetsValue();
}
