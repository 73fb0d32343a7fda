/*
 * Stand-in for AndroidX's ComponentActivity as the app's activities use it: a plain Activity that
 * disposes the composition ActivityContent.setContent gave it when it is destroyed, and reports its
 * start and stop to the process lifecycle.
 */
package unnamed;

import android.app.Activity;

public class BaseActivity extends Activity {
   Composer composition;

   @Override
   protected void onStart() {
      super.onStart();
      ProcessOwner.INSTANCE.lifecycle.activityStarted(getApplication());
   }

   @Override
   protected void onStop() {
      ProcessOwner.INSTANCE.lifecycle.activityStopped(getApplication());
      super.onStop();
   }

   @Override
   protected void onDestroy() {
      if (composition != null) {
         composition.dispose();
         composition = null;
      }
      super.onDestroy();
   }
}
