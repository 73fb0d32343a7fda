/*
 * Stand-in for Compose's Composer.Empty: the one empty-slot marker.
 */
package unnamed;

public final class ComposerConstants {
   public static final SlotMarker EMPTY = new SlotMarker();

   private ComposerConstants() {
   }
}
