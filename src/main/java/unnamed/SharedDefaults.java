/*
 * Holds the default coroutine dispatcher as one shared static constant.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class SharedDefaults {
      public static final CoroutineDispatcher DISPATCHER = CoroutineLaunchers.defaultDispatcher;
}
