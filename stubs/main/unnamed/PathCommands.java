/*
 * Stand-in for Compose's PathBuilder under the name MediaComposables uses, with its three other
 * names for relative lines.
 */
package unnamed;

public final class PathCommands extends PathBuilder {

   public PathCommands(byte tag) {
      super(tag);
   }

   public void lineRelative(float dx, float dy) {
      lineToRelative(dx, dy);
   }

   public void horizontalLineRelative(float dx) {
      horizontalLineToRelative(dx);
   }

   public void verticalLineRelative(float dy) {
      verticalLineToRelative(dy);
   }
}
