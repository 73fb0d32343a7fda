/*
 * Stand-in for the type of Compose's Composer.Empty: the marker a remembered slot holds before
 * anything was stored in it.
 */
package unnamed;

public final class SlotMarker {

   @Override
   public String toString() {
      return "Empty";
   }
}
