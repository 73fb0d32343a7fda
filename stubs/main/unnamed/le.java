/*
 * Stand-in for Compose foundation's Arrangement.Vertical: writes the top of each child, given the
 * children's heights and the height to share.
 */
package unnamed;

public interface le {

   void arrange(f10 density, int totalSize, int[] sizes, int[] outPositions);
}
