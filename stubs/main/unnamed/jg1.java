/*
 * Stand-in for Compose's overscroll configuration: the glow colour a and the padding b.
 */
package unnamed;

public final class jg1 {
   public long a;
   public wg1 b;
}
