/*
 * Stand-in for Compose's state factories: mutableStateOf (ofBoolean for a Boolean), and
 * collectAsState, which turns a StateFlow into a remembered state that follows it while the caller
 * stays in the composition.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public final class StateFactory {

   private StateFactory() {
   }

   public static MutableValue mutableStateOf(Object value) {
      return new MutableValue(value);
   }

   public static MutableValue ofBoolean(boolean value) {
      return new MutableValue(value);
   }

   public static MutableValue collectAsState(StateFlow<?> flow, Composer composer) {
      return FlowStates.collect(flow, composer);
   }
}
