/*
 * Stand-in for a Compose value box holding one long, a.
 */
package unnamed;

public final class bt1 {
   public long a;
}
