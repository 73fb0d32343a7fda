/*
 * The app-wide way to the container for code that has no Context: the application publishes a
 * provider of its container here once the container is built.
 */
package unnamed;

public final class ServiceRegistry {
   public static ContainerProvider provider;

   private ServiceRegistry() {
   }
}
