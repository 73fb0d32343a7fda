/*
 * Stand-in for Compose foundation's ScrollableState as MultiTypeHolder forwards to it (scroll with
 * a block, the current state). No stand-in path reaches it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ScrollHandler {

   Object dispatchScroll(SuspendFunction block, Continuation continuation);

   StateSnapshot getCurrentState();
}
