/*
 * Reads a Kotlin Result value held as a plain Object: exceptionOf gives the exception of a failure
 * and null for a success.
 */
package unnamed;

import kotlin.Result.Failure;

public final class Results {

   private Results() {
   }

   public static Throwable exceptionOf(Object result) {
      return result instanceof Failure ? ((Failure) result).exception : null;
   }
}
