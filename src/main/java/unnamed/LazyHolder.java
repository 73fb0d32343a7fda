/*
 * A kotlin Lazy under the app's name. Built from a function, it computes the value once, under a
 * lock, on the first getValue; LazyFactory wraps the Lazy that kotlin makes for a given
 * thread-safety mode.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyHolder implements Lazy<Object> {
   private final Lazy<?> lazy;

   public LazyHolder(Function0<?> initializer) {
      this(LazyKt.lazy(initializer));
   }

   LazyHolder(Lazy<?> lazy) {
      this.lazy = lazy;
   }

   @Override
   public Object getValue() {
      return lazy.getValue();
   }

   @Override
   public boolean isInitialized() {
      return lazy.isInitialized();
   }
}
