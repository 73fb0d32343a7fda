/*
 * Stand-in for Compose UI's mapping from screen to local positions.
 */
package unnamed;

public interface PositionMapper {

   long screenToLocal(long position);
}
