/*
 * Coroutine whose error reporting passes every exception, together with its own context, to
 * CoroutineExceptionSupport.handle.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ExceptionHandler extends BaseCoroutine {

    public ExceptionHandler(CoroutineContext parentContext, boolean allowCopyingMainDispatcher) {
        super(parentContext, allowCopyingMainDispatcher);
    }

    @Override
    public final boolean reportError(Throwable exception) {
        CoroutineExceptionSupport.handle(this.context, exception);
        // Always returns true once the handler has run, whatever the exception.
        return true;
    }
}
