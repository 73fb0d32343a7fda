/*
 * Continuation frame that stores the resumed value and re-enters owner.n with itself, so owner can
 * read label, result and savedState to continue from where it suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends yu {
    public int label;
    public Object result;
    public Object savedState;

    public final jc0 owner;

    public ResumeContinuation(jc0 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;

        return owner.n(null, this);
    }
}
