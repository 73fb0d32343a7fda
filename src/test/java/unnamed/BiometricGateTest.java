/*
 * Tests BiometricGate. Biometrics count as available only once the manager can authenticate with
 * BIOMETRIC_STRONG. authenticate reports errors and successes through two callbacks, which the
 * test collects into lists. A user cancel reports a null message. When a second prompt starts, the
 * first one's cancellation is not reported, so only the latest prompt's error reaches the list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BiometricGateTest {

    private final List<Object> successes = new ArrayList<>();
    private final List<Object> errors = new ArrayList<>();

    private void authenticate(Activity activity, Cipher cipher) {
        // Error messages go to errors and success results go to successes.
        BiometricGate.authenticate(activity, "Vault", "Unlock", cipher, errors::add, successes::add);
    }

    @Test
    public void biometricsAreOfferedOnlyWhenStrongBiometricsCanAuthenticate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowBiometricManager manager = Shadow.extract(activity.getSystemService(BiometricManager.class));

        // Cannot authenticate means not available, whatever the authenticator type.
        manager.setCanAuthenticate(false);
        assertFalse(BiometricGate.isBiometricAvailable(activity));

        manager.setCanAuthenticate(true);
        manager.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        assertTrue(BiometricGate.isBiometricAvailable(activity));
    }

    @Test
    public void onlyTheLatestPromptReportsAndACancelReportsNoMessage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The cipher is only passed through to the prompt. It is never initialised.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

        authenticate(activity, cipher);
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
        ShadowLooper.idleMainLooper();
        // The cancel arrives as a single null entry, not as the "Cancelled" text.
        assertEquals(Arrays.asList((Object) null), errors);

        // a second prompt cancels the first, which then reports nothing
        authenticate(activity, cipher);
        // Starting this second prompt cancels the first, which adds nothing to errors.
        authenticate(activity, cipher);
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts");
        ShadowLooper.idleMainLooper();
        // Only the lockout from the latest prompt follows the earlier null.
        assertEquals(Arrays.asList(null, "Too many attempts"), errors);
        // No prompt in this test succeeded.
        assertTrue(successes.isEmpty());
    }
}
