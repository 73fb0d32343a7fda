package unnamed

import android.app.Activity
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import com.raldevex.galleryctrl.GalleryCtrlApp
import host.AndroidKeyStoreProvider
import host.ShadowCryptoBiometricPrompt
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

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
        hasPin = StateFactory.ofBoolean(prefs.contains("pin_wrapped_key"))
        hasBio = StateFactory.ofBoolean(prefs.contains("bio_wrapped_key"))
    }

    @Test
    fun aPinOpensTheLockAfterARestartAndOnlyTheRightOneOpensOrChangesIt() {
        assertEquals(false, lock().hasPin.value)
        lock().setPin("2468")
        assertFalse(lock().isLocked)

        val again = restarted()
        assertEquals(true, again.hasPin.value)
        assertTrue(again.isLocked)
        assertFalse(again.verifyPin("1357"))
        assertTrue(again.isLocked)
        assertTrue(again.verifyPin("2468"))
        assertEquals(false, again.locked.value)

        assertFalse(again.changePin("0000", "1111"))
        assertTrue(again.changePin("2468", "1111"))
        again.lock()
        assertFalse(again.verifyPin("2468"))
        assertTrue(again.verifyPin("1111"))
    }

    @Test
    @Config(shadows = [ShadowCryptoBiometricPrompt::class])
    fun biometricUnlockTakesTheAuthenticatedCipherAndRemovingThePinTurnsBothOff() {
        AndroidKeyStoreProvider.install()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val lock = lock()
        lock.setPin("2468")
        val unlocked = mutableListOf<Boolean>()
        fun prompt(encrypt: Boolean, onCipher: (javax.crypto.Cipher) -> Boolean) =
            BiometricGate.authenticate(activity, "Vault", "Unlock", lock.bioCipher(encrypt), { }, { unlocked += onCipher(it as javax.crypto.Cipher) })

        prompt(true) { lock.enableBio(it) }
        ShadowCryptoBiometricPrompt.succeed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, lock.hasBio.value)

        lock.lock()
        prompt(false) { lock.unlockWithBio(it) }
        ShadowCryptoBiometricPrompt.fail(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(lock.isLocked)

        assertNotNull(lock.bioCipher(false))
        prompt(false) { lock.unlockWithBio(it) }
        ShadowCryptoBiometricPrompt.succeed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, true), unlocked)
        assertFalse(lock.isLocked)

        lock.clearPin()
        assertEquals(listOf(false, false, true), listOf(lock.hasPin.value, lock.hasBio.value, lock.isLocked))
    }

    @Test
    fun returningFromTheBackgroundAfterTheTimeoutLocksAndSoonerDoesNot() {
        val storage = app.container.storage
        runBlocking {
            storage.processWith { it.copy(lockTimeout = LockTiming.ONE_MINUTE) }
            withTimeout(5_000) { storage.firstStore.first { (it as GallerySettings).lockTimeout == LockTiming.ONE_MINUTE } }
        }
        lock().setPin("2468")
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val looper = shadowOf(Looper.getMainLooper())

        activity.stop()
        looper.idleFor(30, TimeUnit.SECONDS)
        activity.restart()
        assertFalse(lock().isLocked)

        activity.stop()
        looper.idleFor(61, TimeUnit.SECONDS)
        activity.restart()
        assertTrue(lock().isLocked)
        activity.stop().destroy()
    }
}
