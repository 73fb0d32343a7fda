/*
 * Answers one biometric prompt. Only the live attempt reports: a success stamps the unlock time
 * and hands the unlocked cipher on; a cancel (by the system, the user or the negative button)
 * reports no message, and any other error reports its text or the generic failure text.
 */
package unnamed;

import android.app.Activity;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;
import android.os.SystemClock;

import com.raldevex.galleryctrl.R;

import kotlin.jvm.functions.Function1;

public final class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
   public final Function1<Object, Object> onSuccess;
   public final Function1<Object, Object> onError;
   public final Activity activity;
   public final int session;
   public final CancellationSignal signal;

   public BiometricCallback(Function1<Object, Object> onSuccess, Function1<Object, Object> onError, Activity activity, int session, CancellationSignal signal) {
      this.onSuccess = onSuccess;
      this.onError = onError;
      this.activity = activity;
      this.session = session;
      this.signal = signal;
   }

   @Override
   public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
      if (BiometricGate.isCurrentSession(session, signal)) {
         BiometricGate.lastUnlockTime = SystemClock.elapsedRealtime();
         onSuccess.invoke(result.getCryptoObject().getCipher());
      }
   }

   @Override
   public void onAuthenticationError(int errorCode, CharSequence errorMessage) {
      if (!BiometricGate.isCurrentSession(session, signal)) {
         return;
      }
      if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_CANCELED
            || errorCode == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED
            || errorCode == BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON) {
         onError.invoke(null);
      } else {
         onError.invoke(errorMessage != null ? errorMessage.toString() : activity.getString(R.string.lock_fingerprint_failed));
      }
   }
}
