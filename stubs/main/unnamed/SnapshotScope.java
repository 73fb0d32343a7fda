/*
 * Stand-in for a Compose runtime snapshot as MultiTypeHolder's snapshot-flow code uses it. No
 * stand-in path reaches it.
 */
package unnamed;

public final class SnapshotScope {

   public SnapshotScope nested(ReadObserver observer) {
      throw new UnsupportedOperationException("Compose snapshots are not part of the stand-in");
   }

   public SnapshotScope enter() {
      return this;
   }

   public static void leave(SnapshotScope previous) {
   }

   public void dispose() {
   }
}
