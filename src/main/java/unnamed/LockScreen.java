/*
 * The app lock screen, composed in front of the vault while the lock is locked. With no PIN yet it
 * asks for a new PIN twice and sets it, which unlocks. While BiometricGate.stateFlow holds
 * PinRequest.CHANGE it asks for the current PIN, then for the new one twice, changes it and clears
 * the request. Otherwise it asks for the PIN and unlocks with it; when biometric unlock is on and
 * available it also offers the fingerprint, prompting once by itself. Once a new or changed PIN is
 * set while biometric unlock is off and strong biometrics are available, it prompts once for the
 * fingerprint, whose success turns biometric unlock on; a cancel or failure leaves the PIN the only
 * way in. While biometric unlock is on, a changed PIN keeps it as it is, with no prompt. A wrong
 * PIN or a mismatch shows an error and asks again. One remembered LockScreen holds the step, the
 * typed text and the error as states; it is renewed when the mode (new PIN, change, unlock)
 * changes.
 */
package unnamed;

import android.app.Activity;

import com.raldevex.galleryctrl.R;

import javax.crypto.Cipher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LockScreen {
   private static final int UNLOCK = 0;
   private static final int CURRENT_PIN = 1;
   private static final int NEW_PIN = 2;
   private static final int CONFIRM_PIN = 3;
   private static final int[] PROMPTS = {R.string.lock_enter_pin, R.string.lock_current_pin, R.string.lock_new_pin, R.string.lock_confirm_pin};
   // Material's error colour, packed like ColorSet's
   private static final long ERROR_COLOR = 0xFFB3261EL << 32;

   private final AppLock lock;
   private final Activity activity;
   private final MutableValue step;
   private final MutableValue typed = StateFactory.mutableStateOf("");
   private final MutableValue error = StateFactory.mutableStateOf(null);
   // The PINs taken in earlier steps; null until then
   private String currentPin;
   private String newPin;

   private LockScreen(AppLock lock, Activity activity, int firstStep) {
      this.lock = lock;
      this.activity = activity;
      this.step = StateFactory.mutableStateOf(firstStep);
   }

   public static void show(AppLock lock, Activity activity, Composer composer) {
      composer.startReplaceGroup(-1807440601);
      boolean changing = StateFactory.collectAsState(BiometricGate.stateFlow, composer).getValue() == PinRequest.CHANGE;
      int firstStep = changing ? CURRENT_PIN : (Boolean) lock.hasPin.getValue() ? UNLOCK : NEW_PIN;
      boolean modeChanged = composer.changed(firstStep);
      Object remembered = composer.rememberedValue();
      if (modeChanged || remembered == ComposerConstants.EMPTY) {
         remembered = new LockScreen(lock, activity, firstStep);
         composer.updateRememberedValue(remembered);
      }
      LockScreen screen = (LockScreen) remembered;
      int step = (Integer) screen.step.getValue();
      TypographySet typography = (TypographySet) composer.consume(ThemeLocals.LOCAL);
      ColorSet colors = (ColorSet) composer.consume(ColorLocals.LOCAL);
      composer.startReusableNode();
      if (composer.inserting) {
         composer.createNode(LayoutNodes.factory);
      } else {
         composer.useNode();
      }
      ComposeSupport.set(ComposeNodes.setMeasurePolicy, composer, ColumnPolicies.create(CoroutineLaunchers.verticalTop, ComposeNodes.centerHorizontally, composer, 0));
      ComposeSupport.set(ComposeNodes.setModifier, composer, PaddingModifiers.paddingAll(SizeModifiers.fillMaxSize, 32f));
      TextComposables.text(ComposeHelpers.stringResource(PROMPTS[step], composer), null, colors.primaryText, 0L, 0L, null, 0L, 0, false, 0, 0, typography.headingStyle, composer, 0, 0, 0);
      TextFields.textField((String) screen.typed.getValue(), text -> {
         screen.typed.setValue(text);
         return Unit.INSTANCE;
      }, PaddingModifiers.paddingAxes(Dimens.fillWidth(EmptyModifier.INSTANCE, 1f), 0f, 16f, 0), true, composer);
      String error = (String) screen.error.getValue();
      if (error != null) {
         composer.startReplaceGroup(-1807391207);
         TextComposables.text(error, PaddingModifiers.paddingSides(EmptyModifier.INSTANCE, 0f, 0f, 0f, 16f, 0), ERROR_COLOR, 0L, 0L, null, 0L, 0, false, 0, 0, typography.secondaryStyle, composer, 0, 0, 0);
      } else {
         composer.startReplaceGroup(-1807379495);
      }
      composer.end(false);
      button(ComposeHelpers.stringResource(step == UNLOCK ? R.string.lock_unlock : R.string.lock_next, composer), screen::submit, typography, composer);
      if (step == UNLOCK && (Boolean) lock.hasBio.getValue() && BiometricGate.isBiometricAvailable(activity)) {
         composer.startReplaceGroup(-1807360154);
         // Keyed on a constant, so the prompt comes up once, when the fingerprint button appears.
         Effects.launchedEffect((scope, continuation) -> screen.fingerprint(), composer, Unit.INSTANCE);
         button(ComposeHelpers.stringResource(R.string.lock_fingerprint, composer), screen::fingerprint, typography, composer);
      } else {
         composer.startReplaceGroup(-1807343330);
      }
      composer.end(false);
      composer.end(true);
      composer.end(false);
   }

   private static void button(String label, Function0 onClick, TypographySet typography, Composer composer) {
      // Defaults 92: enabled, shape, colours and padding are the button's own; 16 is an
      // unspecified colour, so the label takes the button's content colour.
      ButtonComposables.button(onClick, PaddingModifiers.paddingAxes(EmptyModifier.INSTANCE, 0f, 8f, 0), true, null, null, null, null, (Function3) (row, host, changed) -> {
         TextComposables.text(label, null, 16L, 0L, 0L, null, 0L, 0, false, 1, 0, typography.subheadingStyle, (Composer) host, 0, 0, 0);
         return Unit.INSTANCE;
      }, composer, 0, 92);
   }

   private Object submit() {
      String pin = (String) typed.getValue();
      int current = (Integer) step.getValue();
      if (current == UNLOCK) {
         // The right PIN unlocks and the caller takes the screen away; a wrong one keeps the text.
         if (!lock.verifyPin(pin)) {
            error.setValue(activity.getString(R.string.lock_wrong_pin));
         }
         return Unit.INSTANCE;
      }
      int next = current;
      int problem = 0;
      if (current == CURRENT_PIN) {
         currentPin = pin;
         next = NEW_PIN;
      } else if (current == NEW_PIN) {
         newPin = pin;
         next = CONFIRM_PIN;
      } else if (!pin.equals(newPin)) {
         problem = R.string.lock_pin_mismatch;
         next = NEW_PIN;
      } else if (currentPin == null) {
         // Unlocks; hasPin turning true renews the screen in the unlock mode.
         lock.setPin(pin);
         offerFingerprint();
      } else if (lock.changePin(currentPin, pin)) {
         BiometricGate.setState(null);
         offerFingerprint();
      } else {
         problem = R.string.lock_wrong_pin;
         next = CURRENT_PIN;
      }
      step.setValue(next);
      typed.setValue("");
      error.setValue(problem == 0 ? null : activity.getString(problem));
      return Unit.INSTANCE;
   }

   private void offerFingerprint() {
      Cipher cipher = !(Boolean) lock.hasBio.getValue() && BiometricGate.isBiometricAvailable(activity) ? lock.bioCipher(true) : null;
      if (cipher != null) {
         BiometricGate.authenticate(activity, activity.getString(R.string.lock_fingerprint_title), activity.getString(R.string.lock_fingerprint_subtitle), cipher, message -> null, authenticated -> lock.enableBio((Cipher) authenticated));
      }
   }

   private Object fingerprint() {
      Cipher cipher = lock.bioCipher(false);
      String failed = activity.getString(R.string.lock_fingerprint_failed);
      // No cipher means the key is gone (new fingerprints enrolled); the PIN still works.
      if (cipher == null) {
         error.setValue(failed);
         return Unit.INSTANCE;
      }
      BiometricGate.authenticate(activity, activity.getString(R.string.lock_fingerprint_title), activity.getString(R.string.lock_fingerprint_subtitle), cipher, message -> {
         // Null is a cancel or "use PIN": the PIN field stays as it is.
         if (message != null) {
            error.setValue(message);
         }
         return null;
      }, authenticated -> {
         if (!lock.unlockWithBio((Cipher) authenticated)) {
            error.setValue(failed);
         }
         return null;
      });
      return Unit.INSTANCE;
   }
}
