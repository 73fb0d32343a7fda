/*
 * Stand-in for Compose runtime's snapshot-flow subscription manager. No stand-in path reaches it.
 */
package unnamed;

public abstract class ChannelManager {

   public abstract ReadObserver readObserverFor(WatchKey key);

   public abstract void beginRun(WatchKey key);

   public abstract void endRun();
}
