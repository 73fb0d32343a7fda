/*
 * kotlinx flow internals that only Java can call: the error-catching collect and the combine of an
 * array of flows, each in its compiled form with an explicit continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class FlowInternals {

   private FlowInternals() {
   }

   public static Object catchImpl(Flow flow, FlowCollector collector, Continuation continuation) {
      return FlowKt.catchImpl(flow, collector, continuation);
   }

   public static Object combineInternal(FlowCollector collector, Flow[] flows, Function0 arrayFactory, Object transform, Continuation continuation) {
      return CombineKt.combineInternal(collector, flows, arrayFactory, (Function3) transform, continuation);
   }
}
