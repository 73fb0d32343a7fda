/*
 * Stand-in for the R8-merged apply-observer lambda (kind 22 around owner) of Compose's
 * snapshot-flow manager.
 */
package unnamed;

public final class ApplyObserverEntry {
   public final byte kind;
   public Object owner;

   public ApplyObserverEntry(byte kind) {
      this.kind = kind;
   }
}
