/*
 * Stand-in for navigation's NavController: f its back queue, f() the current destination, l its
 * popBackStackInternal(id, inclusive, saveState) and b its dispatchOnDestinationChanged.
 */
package unnamed;

import java.util.Collection;

public abstract class k81 {
   public Collection f;

   public abstract s81 f();

   public abstract boolean l(int destinationId, boolean inclusive, boolean saveState);

   public abstract void b();
}
