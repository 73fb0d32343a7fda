/*
 * Coroutine launching in the form the code calls it: launch with a defaults mask whose bit 1 means
 * "no context given", and the default dispatcher.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class CoroutineLaunchers {
   public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();

   private CoroutineLaunchers() {
   }

   public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
      CoroutineContext launchContext = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
      return BuildersKt.launch(scope, launchContext, CoroutineStart.DEFAULT, block);
   }
}
