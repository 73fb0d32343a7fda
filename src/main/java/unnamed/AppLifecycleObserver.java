/*
 * Re-locks the app lock when the app comes back from the background after the lockTimeout setting,
 * counted from when its last activity stopped; returning sooner leaves it as it was. While a
 * biometric prompt is live (BiometricGate's active signal) nothing is locked, so that the prompt
 * itself can't lock what it is unlocking.
 */
package unnamed;

import android.os.SystemClock;

import com.raldevex.galleryctrl.GalleryCtrlApp;

public final class AppLifecycleObserver implements LifecycleHolder.Observer {
   public GalleryCtrlApp app;
   private long stoppedAt = -1L;

   @Override
   public void onStop() {
      stoppedAt = SystemClock.elapsedRealtime();
   }

   @Override
   public void onStart() {
      AppContainer container = app.getContainer();
      LockTiming timeout = ((GallerySettings) container.storage.firstStore.getValue()).lockTimeout;
      if (stoppedAt >= 0 && BiometricGate.activeSignal == null && SystemClock.elapsedRealtime() - stoppedAt >= timeout.delayMillis) {
         container.lockStore.lock();
      }
      stoppedAt = -1L;
   }
}
