/*
 * Continuation frame that stores the resumed value and re-enters owner.emitDirect with itself, so
 * owner can read label, result and savedState to continue from where it suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object savedState;

    public final ConsumingCollector owner;

    public ResumeContinuation(ConsumingCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;

        return owner.emitDirect(null, this);
    }
}
