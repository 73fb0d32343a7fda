/*
 * Stand-in for a device's biometric prompt for runs under Robolectric: a shadow of BiometricPrompt
 * whose successful authentication hands back the CryptoObject the prompt was started with, as a
 * device does (Robolectric's own shadow hands back none). A test registers it with
 * @Config(shadows = ShadowCryptoBiometricPrompt.class) and settles the live prompt with succeed(),
 * fail(code, message) or pressNegative() (its negative button); the callback or the button's
 * listener runs on the executor it was given.
 */
package host;

import android.hardware.biometrics.BiometricPrompt;
import android.hardware.biometrics.BiometricPrompt.AuthenticationCallback;
import android.hardware.biometrics.BiometricPrompt.AuthenticationResult;
import android.hardware.biometrics.BiometricPrompt.CryptoObject;
import android.content.DialogInterface;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(BiometricPrompt.class)
public class ShadowCryptoBiometricPrompt {
   @RealObject
   private BiometricPrompt realPrompt;
   private static BiometricPrompt prompt;
   private static CryptoObject crypto;
   private static Executor executor;
   private static AuthenticationCallback callback;

   @Implementation
   protected void authenticate(CryptoObject crypto, CancellationSignal signal, Executor executor, AuthenticationCallback callback) {
      ShadowCryptoBiometricPrompt.prompt = realPrompt;
      ShadowCryptoBiometricPrompt.crypto = crypto;
      ShadowCryptoBiometricPrompt.executor = executor;
      ShadowCryptoBiometricPrompt.callback = callback;
   }

   public static void succeed() {
      live();
      AuthenticationResult result = ReflectionHelpers.callConstructor(AuthenticationResult.class,
         ClassParameter.from(CryptoObject.class, crypto),
         ClassParameter.from(int.class, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
      AuthenticationCallback live = callback;
      callback = null;
      executor.execute(() -> live.onAuthenticationSucceeded(result));
   }

   public static void fail(int code, String message) {
      live();
      AuthenticationCallback live = callback;
      callback = null;
      executor.execute(() -> live.onAuthenticationError(code, message));
   }

   public static void pressNegative() {
      live();
      Object button = ReflectionHelpers.getField(prompt, "mNegativeButtonInfo");
      DialogInterface.OnClickListener listener = ReflectionHelpers.getField(button, "listener");
      Executor buttonExecutor = ReflectionHelpers.getField(button, "executor");
      callback = null;
      buttonExecutor.execute(() -> listener.onClick(null, DialogInterface.BUTTON_NEGATIVE));
   }

   private static void live() {
      if (callback == null) {
         throw new IllegalStateException("No biometric prompt is live");
      }
   }
}
