/*
 * Stand-in for navigation's Navigator: b() is its NavigatorState, whose e.d is the back stack and
 * c(entry) marks an entry's transition complete.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public interface ua1 {
   State b();

   final class State {
      public BackStack e;

      public void c(b81 entry) {
         throw new UnsupportedOperationException();
      }
   }

   final class BackStack {
      public StateFlow d;
   }
}
