/*
 * Holds the default coroutine dispatcher as one shared static constant.
 */
package unnamed;

public abstract class SharedDefaults {
      public static final DispatcherRef DISPATCHER = CoroutineLaunchers.defaultDispatcher;
}
