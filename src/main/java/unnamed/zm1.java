/*
 * Kotlin's Result check under its shrunk name: C rethrows the exception of a failed result.
 */
package unnamed;

import kotlin.ResultKt;

public final class zm1 {

   private zm1() {
   }

   public static void C(Object result) {
      ResultKt.throwOnFailure(result);
   }
}
