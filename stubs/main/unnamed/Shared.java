/*
 * Stand-in for Compose UI's Velocity constructor: packs two floats into a long (x in the upper
 * half); and TraversableNode's ancestor/descendant traversal (does nothing).
 */
package unnamed;

public final class Shared {

   private Shared() {
   }

   public static long packVelocity(float x, float y) {
      return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
   }

   public static void traverseAncestors(ConsumedInsetsNode node, Object key, InsetsVisitor visitor) {
   }

   public static void traverseDescendants(ConsumedInsetsNode node, Object key, InsetsVisitor visitor) {
   }
}
