/*
 * A block MediaSaveCoroutine's variant 0 launches; what it did is not known (nothing in the app
 * starts that variant), so it only refuses.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class TwoArgBlock implements Function2<Object, Object, Object> {

   public TwoArgBlock(LaunchOwner owner, ResultLambda result, Object completion, byte kind) {
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      throw new UnsupportedOperationException("not part of the app");
   }
}
