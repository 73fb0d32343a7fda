/*
 * The "use PIN" button of the biometric prompt. A press reaches the error callback a with no
 * message, so the lock screen falls back to its PIN pad without showing an error; it does so only
 * while the prompt of session b and signal c is still the live attempt.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.CancellationSignal;

public final class fc implements DialogInterface.OnClickListener {
   public vf0 a;
   public int b;
   public CancellationSignal c;

   @Override
   public void onClick(DialogInterface dialog, int which) {
      if (BiometricGate.isCurrentSession(b, c)) {
         a.i(null);
      }
   }
}
