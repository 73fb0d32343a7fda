/*
 * A collector bound to the collecting coroutine's context: values go through kotlinx's own
 * SafeCollector, which refuses emissions from another context; release frees it afterwards.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;

public final class ContextCollector implements FlowCollector<Object> {
   private final SafeCollector<Object> collector;

   public ContextCollector(FlowCollector<Object> downstream, CoroutineContext context) {
      this.collector = new SafeCollector<>(downstream, context);
   }

   @Override
   public Object emit(Object value, Continuation<? super Unit> continuation) {
      return collector.emit(value, continuation);
   }

   public void release() {
      collector.releaseIntercepted();
   }
}
