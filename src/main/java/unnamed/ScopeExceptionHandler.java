/*
 * The app scope's handler of failures: a failed background task is logged and goes no further, so
 * one task's failure doesn't end the process.
 */
package unnamed;

import android.util.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ScopeExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

   public ScopeExceptionHandler(byte kind) {
      super(CoroutineExceptionHandler.Key);
   }

   @Override
   public void handleException(CoroutineContext context, Throwable exception) {
      Log.e("GalleryCtrl", "background task failed", exception);
   }
}
