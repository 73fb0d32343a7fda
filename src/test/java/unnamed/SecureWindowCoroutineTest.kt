/*
 * Builds a bare BaseActivity and checks that SecureWindowCoroutine.apply sets FLAG_SECURE on its
 * window when asked to hide screenshots. It clears the flag again when both flags are false.
 */
package unnamed

import android.view.WindowManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecureWindowCoroutineTest {

    @Test
    fun hideScreenshotsSecuresTheWindowAndClearingItReleasesIt() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val settings = GallerySettings(4, true, SortOption.S4, true, LockTiming.IMMEDIATELY, true, true, emptySet(), emptyList())

        SecureWindowCoroutine(settings.hideScreenshots, activity, settings.hideRecents).apply()
        // Masking with FLAG_SECURE checks that one bit alone, whatever other window flags are set.
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)

        SecureWindowCoroutine(false, activity, false).apply()
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }
}
