/*
 * Stand-in for Compose's two-axis Alignment: a horizontal and a vertical bias, each from -1 to 1.
 */
package unnamed;

public final class BoxAlignment {
   public final HorizontalAlignment horizontal;
   public final VerticalAlignment vertical;

   public BoxAlignment(float horizontalBias, float verticalBias) {
      this.horizontal = new HorizontalAlignment(horizontalBias);
      this.vertical = new VerticalAlignment(verticalBias);
   }
}
