/*
 * Stand-in for Compose's PathNode: one path command letter (SVG style, lower case relative) and
 * its arguments.
 */
package unnamed;

import java.util.Arrays;

public final class PathNode {
   public final char command;
   public final float[] arguments;

   public PathNode(char command, float... arguments) {
      this.command = command;
      this.arguments = arguments;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof PathNode && ((PathNode) other).command == command && Arrays.equals(((PathNode) other).arguments, arguments);
   }

   @Override
   public int hashCode() {
      return command * 31 + Arrays.hashCode(arguments);
   }
}
