/*
 * Stand-in for AndroidX's process Lifecycle: observers hear when the first activity starts
 * (onStart) and when the last one stops (onStop).
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleHolder {
   private final List<Observer> observers = new CopyOnWriteArrayList<>();
   private int started;

   /** Stand-in for DefaultLifecycleObserver's onStart and onStop. */
   public interface Observer {
      void onStart();

      void onStop();
   }

   public void addObserver(Observer observer) {
      observers.add(observer);
   }

   void activityStarted() {
      if (started++ == 0) {
         for (Observer observer : observers) {
            observer.onStart();
         }
      }
   }

   void activityStopped() {
      if (--started == 0) {
         for (Observer observer : observers) {
            observer.onStop();
         }
      }
   }
}
