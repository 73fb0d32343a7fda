/*
 * Stand-in for Compose runtime's handle of a registered apply observer.
 */
package unnamed;

public final class ObserverRegistration {
   public Object entry;
}
