/*
 * Hands out the container it holds (R8 kind 4 of a merged Function0).
 */
package unnamed;

public final class ContainerProvider implements kf0 {
   public AppContainer container;

   public ContainerProvider(byte kind) {
   }

   @Override
   public Object create() {
      return container;
   }
}
