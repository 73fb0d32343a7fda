/*
 * kotlinx's ensureActive in the form the code calls it: throws when the scope's job is cancelled.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CoroutineChecks {

   private CoroutineChecks() {
   }

   public static void ensureActive(CoroutineScope scope) {
      CoroutineScopeKt.ensureActive(scope);
   }
}
