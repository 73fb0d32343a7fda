/*
 * Hands out the container it holds; the kind byte it is built with is not used.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ContainerProvider implements Function0<Object> {
   public AppContainer container;

   public ContainerProvider(byte kind) {
   }

   @Override
   public Object invoke() {
      return container;
   }
}
