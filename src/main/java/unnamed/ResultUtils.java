/*
 * Kotlin Result helpers in the form the code calls them: wrap a throwable as a failed result,
 * rethrow a failed result, and reportFailure, which wraps and drops (a runCatching whose failure
 * is ignored).
 */
package unnamed;

import kotlin.ResultKt;

public final class ResultUtils {

   private ResultUtils() {
   }

   public static Object createFailure(Throwable exception) {
      return ResultKt.createFailure(exception);
   }

   public static void throwOnFailure(Object result) {
      ResultKt.throwOnFailure(result);
   }

   public static void reportFailure(Throwable exception) {
      ResultKt.createFailure(exception);
   }
}
