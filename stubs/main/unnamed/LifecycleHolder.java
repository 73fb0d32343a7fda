/*
 * Stand-in for AndroidX's process Lifecycle: observers hear when the first activity starts
 * (onStart) and when the last one stops (onStop). An activity of another Application instance
 * belongs to a new process (under Robolectric, a new test), so the count starts again.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleHolder {
   private final List<Observer> observers = new CopyOnWriteArrayList<>();
   private int started;
   private Object process;

   /** Stand-in for DefaultLifecycleObserver's onStart and onStop. */
   public interface Observer {
      void onStart();

      void onStop();
   }

   public void addObserver(Observer observer) {
      observers.add(observer);
   }

   void activityStarted(Object application) {
      if (application != process) {
         process = application;
         started = 0;
      }
      if (started++ == 0) {
         for (Observer observer : observers) {
            observer.onStart();
         }
      }
   }

   void activityStopped(Object application) {
      if (application == process && --started == 0) {
         for (Observer observer : observers) {
            observer.onStop();
         }
      }
   }
}
