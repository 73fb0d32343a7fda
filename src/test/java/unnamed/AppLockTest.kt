/*
 * Robolectric tests of AppLock. They cover PIN persistence across a new instance, biometric unlock
 * through the lock screen, and relocking after a background timeout. restarted() builds a fresh
 * AppLock over the same "app_lock_vault" preferences, and its hasPin and hasBio come only from
 * whether the wrapped-key entries exist. The biometric test hosts LockScreen in
 * ComposeHostActivity and answers prompts through ShadowCryptoBiometricPrompt. It idles the main
 * looper after each step so the prompt callbacks run.
 */
package unnamed

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import android.widget.EditText
import com.raldevex.galleryctrl.GalleryCtrlApp
import com.raldevex.galleryctrl.ScreenDriver.click
import com.raldevex.galleryctrl.ScreenDriver.views
import host.AndroidKeyStoreProvider
import host.ShadowCryptoBiometricPrompt
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

@RunWith(RobolectricTestRunner::class)
class AppLockTest {

    private val app = RuntimeEnvironment.getApplication() as GalleryCtrlApp

    /** The lock as the app's start builds it. */
    private fun lock() = app.container.lockStore

    /** A new lock over the same preferences, as after a restart. */
    private fun restarted() = AppLock().apply {
        context = app
        prefs = app.getSharedPreferences("app_lock_vault", 0)
        random = SecureRandom()
        // hasPin is true exactly when the stored PIN-wrapped key exists. hasBio works the same way
        // for the biometric key.
        hasPin = StateFactory.ofBoolean(prefs.contains("pin_wrapped_key"))
        hasBio = StateFactory.ofBoolean(prefs.contains("bio_wrapped_key"))
    }

    @Test
    fun aPinOpensTheLockAfterARestartAndOnlyTheRightOneOpensOrChangesIt() {
        // A fresh app starts without a PIN.
        assertEquals(false, lock().hasPin.value)
        lock().setPin("2468")
        // Setting a PIN leaves the current session unlocked.
        assertFalse(lock().isLocked)

        val again = restarted()
        assertEquals(true, again.hasPin.value)
        // A new instance over stored PIN data starts locked.
        assertTrue(again.isLocked)
        // A wrong PIN is refused and the lock stays shut.
        assertFalse(again.verifyPin("1357"))
        assertTrue(again.isLocked)
        assertTrue(again.verifyPin("2468"))
        assertEquals(false, again.locked.value)

        // A change needs the current PIN. After the change, only the new PIN opens the lock.
        assertFalse(again.changePin("0000", "1111"))
        assertTrue(again.changePin("2468", "1111"))
        again.lock()
        assertFalse(again.verifyPin("2468"))
        assertTrue(again.verifyPin("1111"))
    }

    @Test
    @Config(shadows = [ShadowCryptoBiometricPrompt::class])
    fun biometricUnlockTakesTheAuthenticatedCipherOutlivesAPinChangeAndRemovingThePinTurnsBothOff() {
        AndroidKeyStoreProvider.install()
        val lock = lock()
        // Shown as the vault and MainContent show it: while locked, or while a PIN change is asked for
        val activity = ComposeHostActivity.show {
            val changing = StateFactory.collectAsState(BiometricGate.stateFlow, it).value == PinRequest.CHANGE
            if (changing || lock.locked.value == true) {
                it.startReplaceGroup(1)
                LockScreen.show(lock, it.context as Activity, it)
            } else {
                it.startReplaceGroup(2)
            }
            it.end(false)
            null
        }
        // The device is made to report strong biometrics, so the lock screen can offer fingerprint
        // unlock.
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        // Types each PIN into the screen's single field and presses Next.
        fun enter(vararg pins: String) = pins.forEach {
            views(activity).filterIsInstance<EditText>().single().setText(it)
            click(activity, "Next")
        }
        // The PIN and its confirmation are entered. Success on the prompt that follows stores the
        // biometric key, so hasBio turns true.
        enter("2468", "2468")
        ShadowCryptoBiometricPrompt.succeed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, lock.hasBio.value)

        lock.lock()
        shadowOf(Looper.getMainLooper()).idle()
        click(activity, "Use fingerprint")
        // A lockout error leaves the lock shut.
        ShadowCryptoBiometricPrompt.fail(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(lock.isLocked)

        click(activity, "Use fingerprint")
        ShadowCryptoBiometricPrompt.succeed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(lock.isLocked)

        // A changed PIN keeps fingerprint unlock as it is: no new key, no prompt left live
        BiometricGate.setState(PinRequest.CHANGE)
        shadowOf(Looper.getMainLooper()).idle()
        // The old PIN, then the new PIN twice.
        enter("2468", "1357", "1357")
        // No biometric prompt may remain active after the change.
        assertNull(BiometricGate.activeSignal)
        lock.lock()
        shadowOf(Looper.getMainLooper()).idle()
        click(activity, "Use fingerprint")
        ShadowCryptoBiometricPrompt.succeed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(lock.isLocked)
        // The host is closed before clearPin, so the lock screen is gone when both keys are
        // dropped.
        ComposeHostActivity.close()

        lock.clearPin()
        // Clearing the PIN turns off both PIN and fingerprint unlock and leaves the lock shut.
        assertEquals(listOf(false, false, true), listOf(lock.hasPin.value, lock.hasBio.value, lock.isLocked))
    }

    @Test
    fun returningFromTheBackgroundAfterTheTimeoutLocksAndSoonerDoesNot() {
        val storage = app.container.storage
        runBlocking {
            storage.processWith { it.copy(lockTimeout = LockTiming.ONE_MINUTE) }
            // Waits up to five seconds for the stored settings to carry the one-minute timeout
            // before the activity reads it.
            withTimeout(5_000) { storage.firstStore.first { (it as GallerySettings).lockTimeout == LockTiming.ONE_MINUTE } }
        }
        lock().setPin("2468")
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val looper = shadowOf(Looper.getMainLooper())

        activity.stop()
        // 30 seconds in the background is under the one-minute timeout, so the app stays unlocked.
        looper.idleFor(30, TimeUnit.SECONDS)
        activity.restart()
        assertFalse(lock().isLocked)

        activity.stop()
        // 61 seconds exceeds it, so returning locks.
        looper.idleFor(61, TimeUnit.SECONDS)
        activity.restart()
        assertTrue(lock().isLocked)
        activity.stop().destroy()
    }
}
