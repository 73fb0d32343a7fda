/*
 * Stand-in for AndroidX's ComponentActivity as the app's activities use it: a plain Activity that
 * disposes the composition ActivityContent.setContent gave it when it is destroyed, and reports its
 * start and stop to the process lifecycle. It also stands in for the activity's saved-state
 * registry (savedState, saveState), back dispatcher (backHandler: true when it took the back
 * press), permission results (permissionResults counts them, so that a screen reading it asks
 * again) and activity results (activityResult, set by the screen that started the activity).
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public class BaseActivity extends Activity {
   Composer composition;
   public Bundle savedState;
   public Consumer<Bundle> saveState;
   public Function0<Boolean> backHandler;
   public final MutableValue permissionResults = new MutableValue(0);
   public Function3<Integer, Integer, Intent, Object> activityResult;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      savedState = savedInstanceState;
      super.onCreate(savedInstanceState);
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      if (saveState != null) {
         saveState.accept(outState);
      }
   }

   @Override
   public void onBackPressed() {
      if (backHandler == null || !backHandler.invoke()) {
         super.onBackPressed();
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      permissionResults.setValue((Integer) permissionResults.getValue() + 1);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (activityResult != null) {
         activityResult.invoke(requestCode, resultCode, data);
      }
   }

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
