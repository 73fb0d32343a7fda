/*
 * Stand-in for Compose foundation's RoundedCornerShape(dp).
 */
package unnamed;

public final class RoundedShapes {

   private RoundedShapes() {
   }

   public static ShapeValue rounded(float radius) {
      return new ShapeValue(radius);
   }
}
