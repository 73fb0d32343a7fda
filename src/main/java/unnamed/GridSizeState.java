/*
 * The photo grid's column-count state; the photo grid screen fills it in.
 */
package unnamed;

public final class GridSizeState {
}
