/*
 * Stand-in for Compose foundation's Arrangement.Horizontal: writes the left of each child, given
 * the children's widths, the width to share and the layout direction. spacing is the gap in dp it
 * puts between children, which a row counts when it measures itself.
 */
package unnamed;

public interface HorizontalArrangement {

   void placeHorizontally(f10 density, int totalSize, int[] sizes, WritingDirection direction, int[] outPositions);

   default float spacing() {
      return 0f;
   }
}
