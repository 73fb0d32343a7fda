/*
 * Stand-in for Compose's default path fill type under the name MediaComposables reads.
 */
package unnamed;

public final class PathDefaults {
   public static final int fillType = VectorConstants.DEFAULT_FILL_TYPE;

   private PathDefaults() {
   }
}
