/*
 * Stand-in for Compose UI's IntRect: the edges in pixels.
 */
package unnamed;

public final class PixelBounds {
   public int left;
   public int top;
   public int right;
   public int bottom;
}
