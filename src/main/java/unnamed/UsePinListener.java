/*
 * The "use PIN" button of the biometric prompt. A press reaches the error callback onError with no
 * message, so the lock screen falls back to its PIN pad without showing an error; it does so only
 * while the prompt of session and signal is still the live attempt.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.CancellationSignal;

import kotlin.jvm.functions.Function1;

public final class UsePinListener implements DialogInterface.OnClickListener {
   public Function1<Object, Object> onError;
   public int session;
   public CancellationSignal signal;

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if (BiometricGate.isCurrentSession(session, signal)) {
         onError.invoke(null);
      }
   }
}
