/*
 * Gates an unlock behind the platform biometric prompt, using static shared state.
 * isBiometricAvailable checks whether strong biometrics can authenticate. authenticate cancels any
 * prompt still holding activeSignal, advances sessionCounter and installs a fresh
 * CancellationSignal, so the pair of session number and signal marks the single live attempt.
 * isCurrentSession checks that pair and releases activeSignal, so an older attempt can no longer
 * report. setState pushes a value into stateFlow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;
import android.os.SystemClock;

import com.raldevex.galleryctrl.R;

import java.lang.invoke.VarHandle;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class BiometricGate {

   public static final MutableStateFlow availabilityFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
   public static final IntSlot eventChannel = new IntSlot(0);
   public static final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(null);
   public static Function0<Object> defaultServiceFactory = new ServiceFactory((byte) 16);
   public static final IntSlot resultChannel = new IntSlot(0);

   public static boolean isAuthenticating;
   public static long lastUnlockTime;
   public static CancellationSignal activeSignal;
   public static long authStartTime;
   public static int sessionCounter;
   public static long lastFailureTime;

   public static boolean isBiometricAvailable(Context context) {
      Object result;
      try {
         BiometricManager biometricManager = context.getSystemService(BiometricManager.class);
         result = biometricManager != null
            && biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
      } catch (Throwable v) {
         result = ResultKt.createFailure(v);
      }
      // Any Failure value becomes false; otherwise the stored Boolean is unboxed, so a missing
      // BiometricManager also gives false.
      return (result instanceof Failure) ? false : (boolean) result;
   }

   public static void authenticate(
      Activity activity, String title, String subtitle, Cipher cipher, Function1<Object, Object> onError, Function1<Object, Object> onSuccess
   ) {
      // The previous prompt is cancelled first, so at most one prompt is live; an exception from
      // cancel is caught so the new prompt still starts.
      CancellationSignal existingSignal = activeSignal;
      if (existingSignal != null) {
         Object cancelResult;
         try {
            existingSignal.cancel();
            cancelResult = Unit.INSTANCE;
         } catch (Throwable v) {
            cancelResult = ResultKt.createFailure(v);
         }
         Results.exceptionOf(cancelResult);
      }

      // Example: a first call runs as session 1 and a second call makes it 2, so callbacks
      // carrying session 1 no longer match in isCurrentSession.
      int session = sessionCounter + 1;
      sessionCounter = session;
      CancellationSignal cancellationSignal = new CancellationSignal();
      activeSignal = cancellationSignal;
      // Elapsed realtime counts from boot and is unaffected by wall-clock changes.
      authStartTime = SystemClock.elapsedRealtime();

      try {
         // The allowed authenticators are BIOMETRIC_STRONG, as isBiometricAvailable checks.
         BiometricPrompt.Builder builder = new BiometricPrompt.Builder(activity)
            .setTitle(title)
            .setSubtitle(subtitle)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG);

         String usePinText = activity.getString(R.string.lock_use_pin);
         Executor mainExecutor = activity.getMainExecutor();

         UsePinListener negativeListener = new UsePinListener();
         negativeListener.onError = onError;
         negativeListener.session = session;
         negativeListener.signal = cancellationSignal;

         // Orders the three field writes before the listener is handed to the builder.
         VarHandle.storeStoreFence();

         builder.setNegativeButton(usePinText, mainExecutor, negativeListener);

         BiometricPrompt prompt = builder.build();

         prompt.authenticate(
            new BiometricPrompt.CryptoObject(cipher),
            cancellationSignal,
            activity.getMainExecutor(),
            new BiometricCallback(onSuccess, onError, activity, session, cancellationSignal)
         );
      } catch (Exception e) {
         // If building or starting the prompt fails, the failure text is reported only when no
         // newer call has replaced this session; the check also clears activeSignal.
         if (isCurrentSession(session, cancellationSignal)) {
            onError.invoke(activity.getString(R.string.lock_fingerprint_failed));
         }
      }
   }

   public static void setState(PinRequest state) {
      stateFlow.setValue(state);
   }

   // Clears the active signal if the given session is still the current one.
   public static final boolean isCurrentSession(int session, CancellationSignal signal) {
      boolean isCurrent = session == sessionCounter && activeSignal == signal;
      if (isCurrent) {
         activeSignal = null;
      }
      return isCurrent;
   }
}
