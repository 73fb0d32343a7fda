/*
 * Robolectric tests of viewing media: opening the viewer from the grid, the Info panel, video
 * speed, the slideshow timer, and ViewActivity handling an external VIEW intent. Setup writes
 * beach.jpg (newest), party.jpg with a camera model in its EXIF, and a 64-byte clip.mp4 (oldest).
 * It then installs the media provider and grants permissions, and the tests expect Next from
 * beach.jpg to reach party.jpg. start() builds any activity type with an optional intent, records
 * its controller for teardown and settles.
 */
package com.raldevex.galleryctrl

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.media.ExifInterface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.raldevex.galleryctrl.ScreenDriver.click
import com.raldevex.galleryctrl.ScreenDriver.texts
import com.raldevex.galleryctrl.ScreenDriver.views
import host.MediaStoreProvider
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewerTest {

    @get:Rule
    val media = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication() as GalleryCtrlApp
    /**
     * `out Activity` lets the same field hold a MainActivity or a ViewActivity controller.
     */
    private var controller: ActivityController<out Activity>? = null

    @Before
    fun fillTheMediaFolder() {
        image("Camera/beach.jpg", 3_000_000_000_000L)
        image("Camera/party.jpg", 2_000_000_000_000L)
        // The EXIF model is written before the provider is installed, so the file is indexed with
        // it.
        ExifInterface(File(media.root, "Camera/party.jpg").path).apply { setAttribute("Model", "Lumen X2"); saveAttributes() }
        // The clip only has to exist as a video entry. The video test fires the player's prepared
        // callback itself.
        File(media.root, "Camera/clip.mp4").apply { writeBytes(ByteArray(64)); setLastModified(1_000_000_000_000L) }
        MediaStoreProvider.install(media.root)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }

    @After
    fun closeTheActivity() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun image(path: String, modified: Long) = ScreenDriver.image(media.root, path, modified)

    private fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T {
        val started = Robolectric.buildActivity(type, intent).setup()
        controller = started
        settle()
        return started.get()
    }

    private fun settle() = ScreenDriver.settle({ controller?.get() })

    /** The names of the loaded images shown in the viewer. */
    private fun shown(activity: Activity) =
        views(activity).filter { it.javaClass == ImageView::class.java && (it as ImageView).drawable != null }.map { it.contentDescription.toString() }

    @Test
    fun aGridItemOpensTheViewerThereAndNextShowsTheNext() {
        val activity = start(MainActivity::class.java)
        click(activity, "beach.jpg")
        // Only images with a loaded drawable count, so this proves the tapped picture was actually
        // shown.
        assertEquals(listOf("beach.jpg"), shown(activity))

        click(activity, "Next")
        assertEquals(listOf("party.jpg"), shown(activity))
    }

    @Test
    fun infoShowsTheCameraModel() {
        val activity = start(MainActivity::class.java)
        click(activity, "party.jpg")
        // The camera model stays hidden until Info is opened.
        assertFalse(texts(activity).contains("Lumen X2"))

        click(activity, "Info")
        assertTrue(texts(activity).contains("Lumen X2"))
    }

    @Test
    fun aVideoPageShowsThePlayerAndTheSpeedDialogChangesTheSpeed() {
        val activity = start(MainActivity::class.java)
        click(activity, "clip.mp4")
        val video = views(activity).filterIsInstance<VideoView>().single()
        // Fires the VideoView's prepared listener with a fresh MediaPlayer as if playback had
        // become ready.
        shadowOf(video).onPreparedListener.onPrepared(MediaPlayer())
        settle()

        // The speed control starts labelled "1×". The dialog item at index 4 is expected to set
        // 2×, shown as the new label.
        click(activity, "1×")
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(4)
        settle()
        assertTrue(texts(activity).contains("2×"))
    }

    @Test
    fun theSlideshowMovesOnEveryIntervalUntilTheImageIsTapped() {
        val activity = start(MainActivity::class.java)
        click(activity, "Slideshow")
        assertEquals(listOf("beach.jpg"), shown(activity))

        // Four seconds of main-looper time must move the slideshow on by exactly one image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        settle()
        assertEquals(listOf("party.jpg"), shown(activity))

        // Tapping the image stops the slideshow, so eight more seconds leave party.jpg in place.
        click(activity, "party.jpg")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        settle()
        assertEquals(listOf("party.jpg"), shown(activity))
    }

    @Test
    fun viewActivityShowsAContentImageAndFinishesForAFile() {
        // Looks up beach.jpg's _id in the provider and appends it to the images content URI to get
        // its content URI.
        val uri = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id"), "_display_name = ?", arrayOf("beach.jpg"), null)!!
            .use { it.moveToFirst(); MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(it.getLong(0).toString()).build() }
        val viewer = start(ViewActivity::class.java, Intent(Intent.ACTION_VIEW).setClass(app, ViewActivity::class.java).setDataAndType(uri, "image/jpeg"))
        assertEquals(listOf("beach.jpg"), shown(viewer))
        // An image opened from outside shows Back but not Info.
        assertEquals(listOf(true, false), listOf("Back", "Info").map { it in texts(viewer) })
        // Tears down the first viewer before start() overwrites controller with the second.
        controller?.pause()?.stop()?.destroy()

        val file = Uri.fromFile(File(media.root, "Camera/beach.jpg"))
        val finished = start(ViewActivity::class.java, Intent(Intent.ACTION_VIEW).setClass(app, ViewActivity::class.java).setDataAndType(file, "image/jpeg"))
        assertTrue(finished.isFinishing)
    }
}
