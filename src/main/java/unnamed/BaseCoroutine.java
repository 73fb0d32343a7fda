/*
 * A coroutine on kotlinx's AbstractCoroutine that exposes its context and hands an uncaught
 * failure to reportError (false: not handled, by default).
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public abstract class BaseCoroutine extends AbstractCoroutine<Unit> {
   public final CoroutineContext context;

   public BaseCoroutine(CoroutineContext parentContext, boolean active) {
      super(parentContext, true, active);
      this.context = getContext();
   }

   public boolean reportError(Throwable exception) {
      return false;
   }

   @Override
   protected final boolean handleJobException(Throwable exception) {
      return reportError(exception);
   }
}
