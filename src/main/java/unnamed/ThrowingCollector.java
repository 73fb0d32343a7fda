/*
 * A DirectFlowCollector whose emitDirect ignores its arguments and rethrows the stored thrown
 * through sneakyThrow, so even a checked throwable escapes without a throws clause.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ThrowingCollector implements DirectFlowCollector {
    public Throwable thrown;

    @Override
    public final Object emitDirect(Object value, Continuation continuation) {
        throw sneakyThrow(this.thrown);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
