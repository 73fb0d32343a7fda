/*
 * Kotlin Result helpers in the form the code calls them: wrap a throwable as a failed result,
 * rethrow a failed result, and reportFailure, which wraps and drops (a runCatching whose failure
 * is ignored). Also members of Compose: animateDecay (a fling's decay animation,
 * which the Compose stand-in does not run) and newStore (an empty map for the snapshot-flow
 * manager).
 */
package unnamed;

import java.util.HashMap;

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

   public static Object animateDecay(FlingScope scope, float value, float target, FloatAnimationState state, DecaySpec spec, AnimationCallback callback, Completion completion) {
      throw new UnsupportedOperationException("Compose animations are not part of the stand-in");
   }

   public static Object newStore() {
      return new HashMap<>();
   }
}
