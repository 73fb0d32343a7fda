/*
 * Wraps a FrameCallbackHost so it can act as a FrameEndScheduler. Its equality and hash come from
 * a function reference to scheduleFrameEndCallback bound to that host.
 */
package unnamed;

public final class FrameEndCallbackAdapter implements FrameEndScheduler, FunctionDelegate {
    public FrameCallbackHost recomposer;

    @Override
    public final boolean equals(Object other) {
        // Both sides must also implement FrameEndScheduler, and their function references must
        // compare equal.
        return (other instanceof FrameEndScheduler) && (other instanceof FunctionDelegate) &&
               toFunctionReference().equals(((FunctionDelegate) other).toFunctionReference());
    }

    @Override
    public final int hashCode() {
        return toFunctionReference().hashCode();
    }

    @Override
    public final kotlin.Function toFunctionReference() {
        return new kotlin.jvm.internal.FunctionReferenceImpl(1, recomposer, FrameCallbackHost.class, "scheduleFrameEndCallback",
            "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0);
    }
}
