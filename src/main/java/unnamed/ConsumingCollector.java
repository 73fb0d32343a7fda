/*
 * A flow collector with the kind that made it and two captured values, owner and scope.
 * emitDirect is emit in its compiled form; the collection it serves only needs the values consumed,
 * so emitDirect takes each one and finishes at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ConsumingCollector implements DirectFlowCollector {
   public final int kind;
   public Object owner;
   public Object scope;

   public ConsumingCollector(int kind) {
      this.kind = kind;
   }

   @Override
   public Object emitDirect(Object value, Continuation continuation) {
      return Unit.INSTANCE;
   }
}
