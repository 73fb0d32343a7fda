/*
 * Stand-in for Compose's ComposableLambdaImpl: a composable lambda that hands invoke(composer,
 * changed) and invoke(scope, composer, changed) on to its block.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambda implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
   public final int key;
   public final boolean tracked;
   public final Object block;

   public ContentLambda(int key, boolean tracked, Object block) {
      this.key = key;
      this.tracked = tracked;
      this.block = block;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      return ((Function2) block).invoke(composer, changed);
   }

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      return ((Function3) block).invoke(scope, composer, changed);
   }
}
