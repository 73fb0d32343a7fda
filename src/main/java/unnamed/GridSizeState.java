/*
 * The photo grid's column count as the grid shows it.
 */
package unnamed;

public final class GridSizeState {
   public int columns;
}
