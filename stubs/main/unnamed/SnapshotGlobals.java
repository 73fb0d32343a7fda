/*
 * Stand-in for Compose runtime's global snapshot state as MultiTypeHolder's snapshot-flow code uses
 * it. No stand-in path reaches it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SnapshotGlobals {
   public static final Object lock = new Object();
   public static final Object noOpAction = new Object();
   public static List<Object> applyObservers = Collections.emptyList();

   private SnapshotGlobals() {
   }

   public static void advance(Object action) {
   }

   public static SnapshotScope current() {
      return new SnapshotScope();
   }
}
