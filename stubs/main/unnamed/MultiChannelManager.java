/*
 * Stand-in for Compose runtime's snapshot-flow manager of several channels. No stand-in path
 * reaches it.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Throws on subscribe and readObserverFor and ignores the run hooks, unlike Compose, which tracks
 * snapshot reads there.
 */
public final class MultiChannelManager extends ChannelManager {
   public final byte kind;
   public Object store;
   public ArrayList pending;
   public TrackedSet tracked;
   public ObserverRegistration registration;

   public MultiChannelManager(byte kind) {
      this.kind = kind;
   }

   public void subscribe(WatchKey key, Object value) {
      throw new UnsupportedOperationException("Compose snapshot flows are not part of the stand-in");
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
