/*
 * Sends values to a flow collector for state machines that pass their own continuation (giving
 * COROUTINE_SUSPENDED when the collector suspends). The continuation is taken as an Object so
 * that Kotlin callers see a plain function.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ValueSink {
   private final FlowCollector<Object> collector;

   public ValueSink(FlowCollector<Object> collector) {
      this.collector = collector;
   }

   public Object send(Object value, Object continuation) {
      return collector.emit(value, (Continuation) continuation);
   }
}
