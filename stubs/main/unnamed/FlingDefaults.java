/*
 * Stand-in for Compose foundation's default fling friction.
 */
package unnamed;

public final class FlingDefaults {
   public static final float friction = 0.015f;

   private FlingDefaults() {
   }
}
