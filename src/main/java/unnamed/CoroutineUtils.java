/*
 * Makes the app's mutable state flows.
 */
package unnamed;

public final class CoroutineUtils {

   private CoroutineUtils() {
   }

   public static MutableState stateFlowOf(Object initial) {
      return new MutableState(initial);
   }
}
