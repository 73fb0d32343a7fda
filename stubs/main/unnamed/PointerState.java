/*
 * Stand-in for Compose UI's remembered state of a pointer between batches.
 */
package unnamed;

public final class PointerState {
   public long uptime;
   public long screenPosition;
   public boolean down;
}
