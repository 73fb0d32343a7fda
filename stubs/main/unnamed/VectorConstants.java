/*
 * Stand-in for Compose's default path fill type (0, non-zero).
 */
package unnamed;

public final class VectorConstants {
   public static final int DEFAULT_FILL_TYPE = 0;

   private VectorConstants() {
   }
}
