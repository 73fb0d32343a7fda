/*
 * Kotlin's File.deleteRecursively under its R8 name J.
 */
package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

public final class op0 {

   private op0() {
   }

   public static boolean J(File file) {
      return FilesKt.deleteRecursively(file);
   }
}
