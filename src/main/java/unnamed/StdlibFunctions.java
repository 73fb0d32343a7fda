/*
 * kotlinx's withContext in its compiled form, for state machines that pass their own continuation:
 * the block runs in the given context and the result (or COROUTINE_SUSPENDED) comes back. The
 * continuation is taken as an Object so that Kotlin callers see a plain function. Also
 * kotlin.math's roundToInt.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class StdlibFunctions {

   private StdlibFunctions() {
   }

   public static Object withContext(CoroutineContext context, Object block, Object continuation) {
      return BuildersKt.withContext(context, (Function2) block, (Continuation) continuation);
   }

   public static int roundToInt(float value) {
      return kotlin.math.MathKt.roundToInt(value);
   }
}
