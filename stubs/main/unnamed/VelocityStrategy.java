/*
 * Stand-in for Compose UI's velocity estimation strategies; only Lsq2 is named.
 */
package unnamed;

public final class VelocityStrategy {
   public static final VelocityStrategy Lsq2 = new VelocityStrategy();

   private VelocityStrategy() {
   }
}
