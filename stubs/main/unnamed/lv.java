/* Stand-in for an unknown library coroutine block, launched by MediaSuspendLambda state 4 only. */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class lv implements Function2 {

   public lv(om1 first, h92 second, Continuation continuation, byte kind) {
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      throw new UnsupportedOperationException();
   }
}
