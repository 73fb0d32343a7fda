/*
 * Stand-in for Compose runtime's snapshot-flow manager of one channel. No stand-in path reaches it.
 */
package unnamed;

public final class SingleChannelManager extends ChannelManager {
   public WatchKey channel;
   public HashSlotSet values;
   public Object value;

   public void release() {
   }

   @Override
   public ReadObserver readObserverFor(WatchKey key) {
      throw new UnsupportedOperationException("Compose snapshot flows are not part of the stand-in");
   }

   @Override
   public void beginRun(WatchKey key) {
   }

   @Override
   public void endRun() {
   }
}
