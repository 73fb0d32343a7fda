/*
 * Kotlin's equality check (==) in the form the data classes call it: null-safe equals.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Objects2 {

   private Objects2() {
   }

   public static boolean equal(Object first, Object second) {
      return Intrinsics.areEqual(first, second);
   }
}
