/*
 * Continuation used while collecting from a flow source. On resumption it stores the result, flags
 * its label, and calls collect again with itself so the state machine picks up where it left off.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends ContinuationBase {
      public int label;
      public Object result;
      public UnaryFunction block;
      public final FlowSource source;

      public SuspendStateMachine(FlowSource source, Continuation continuation) {
            super(continuation);
            this.source = source;
      }

      @Override
      public final Object invokeSuspend(Object result) {
            this.result = result;
            // Marks the call as a resumption.
            this.label |= Integer.MIN_VALUE;
            return this.source.collect(null, this);
      }
}
