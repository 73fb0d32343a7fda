/*
 * Stand-in for Compose's Shape: a rectangle with rounded corners of radius dp (0 = sharp).
 */
package unnamed;

public final class ShapeValue {
   public final float radius;

   public ShapeValue(float radius) {
      this.radius = radius;
   }
}
