/*
 * Stand-in for Compose's SolidColor brush under the name MediaComposables uses.
 */
package unnamed;

public final class SolidBrush extends SolidColor {

   public SolidBrush(long value) {
      super(value);
   }
}
