package com.raldevex.galleryctrl

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.raldevex.galleryctrl.ScreenDriver.cells
import com.raldevex.galleryctrl.ScreenDriver.views
import host.MediaStoreProvider
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickActivityTest {

    @get:Rule
    val media = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication() as GalleryCtrlApp
    private var controller: ActivityController<PickActivity>? = null

    @Before
    fun fillTheMediaFolder() {
        image("Camera/beach.jpg", 3_000_000_000_000L)
        image("Camera/party.jpg", 2_000_000_000_000L)
        // Only the name marks this as a video; its 64 bytes are not real media.
        File(media.root, "Camera/clip.mp4").writeBytes(ByteArray(64))
        MediaStoreProvider.install(media.root)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }

    @After
    fun closeTheActivity() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun image(path: String, modified: Long) = ScreenDriver.image(media.root, path, modified)

    /** Starts the picker as another app would, for images. */
    private fun start(multiple: Boolean = false): PickActivity {
        // EXTRA_ALLOW_MULTIPLE is always sent, false unless the test asks for more than one.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
        // The package manager must route this intent to PickActivity before it is built; !! fails
        // the test when nothing resolves.
        val resolved = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(PickActivity::class.java.name, resolved.name)
        controller = Robolectric.buildActivity(PickActivity::class.java, intent).setup()
        settle()
        return controller!!.get()
    }

    private fun settle() = ScreenDriver.settle({ controller?.get() })

    /**
     * Looks in the library's full item list, video included; first throws when no item has that
     * name.
     */
    private fun item(name: String) = app.container.thumbnailCache.pendingItems.value.first { it.displayName == name }

    @Test
    fun aClickReturnsThePickedImage() {
        val activity = start()
        // The video is in the library but not among the grid cells below, so only images are
        // offered.
        assertTrue(item("clip.mp4").isVideo)
        assertEquals(listOf("beach.jpg", "party.jpg"), cells(activity).map { it.contentDescription.toString() })

        // Index 1 is party.jpg, by the order asserted just above.
        cells(activity)[1].performClick()
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals(item("party.jpg").uri, shadow.resultIntent.data)
        // Tests the read-grant bit with a mask, since other flags may be set.
        assertTrue(shadow.resultIntent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withAllowMultipleDoneReturnsTheSelection() {
        val activity = start(multiple = true)
        // In multiple mode a tap selects instead of returning, so each tap is settled before the
        // next.
        cells(activity)[0].performClick()
        settle()
        cells(activity)[1].performClick()
        settle()
        val done = views(activity).filterIsInstance<TextView>().first { it.text == "Done" }
        // The Done text may not be clickable itself, so the click goes to its nearest clickable
        // ancestor.
        generateSequence<View>(done) { it.parent as? View }.first { it.isClickable }.performClick()

        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(item("beach.jpg").uri, result.data)
        // data holds the first pick and clipData holds every pick in tap order.
        assertEquals(listOf(item("beach.jpg").uri, item("party.jpg").uri), (0 until result.clipData!!.itemCount).map { result.clipData!!.getItemAt(it).uri })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backReturnsCanceled() {
        val activity = start()
        activity.onBackPressed()
        // Back with nothing picked gives RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
