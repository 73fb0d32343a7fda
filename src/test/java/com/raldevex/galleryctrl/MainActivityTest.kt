package com.raldevex.galleryctrl

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import host.MediaStoreProvider
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import unnamed.GallerySettings

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    @get:Rule
    val media = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication() as GalleryCtrlApp
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun fillTheMediaFolder() {
        image("Camera/beach.jpg", 3_000_000_000_000L)
        image("Camera/party.jpg", 2_000_000_000_000L)
        image("Screenshots/menu.png", 1_000_000_000_000L)
        MediaStoreProvider.install(media.root)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }

    @After
    fun closeTheActivity() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun image(path: String, modified: Long) {
        val file = File(media.root, path).also { it.parentFile!!.mkdirs() }
        file.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file.setLastModified(modified)
    }

    private fun start(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle()
        return controller!!.get()
    }

    /** Runs the main looper until the screen stops changing; background loads post back to it. */
    private fun settle() {
        var last = ""
        var still = 0
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = controller?.get()?.let { describe(it.window.decorView) } ?: ""
            still = if (now == last) still + 1 else 0
            if (still >= 5) return
            last = now
            Thread.sleep(10)
        }
    }

    private fun describe(view: View): String = when {
        view.visibility != View.VISIBLE -> ""
        view is ViewGroup -> (0 until view.childCount).joinToString("") { describe(view.getChildAt(it)) }
        view is TextView -> view.text.toString() + "|"
        else -> (view.contentDescription ?: "").toString() + "|"
    }

    private fun views(activity: MainActivity): List<View> {
        val out = ArrayList<View>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            out += view
            if (view is ViewGroup) for (index in 0 until view.childCount) walk(view.getChildAt(index))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun texts(activity: MainActivity) = views(activity).filterIsInstance<TextView>().map { it.text.toString() }

    private fun cells(activity: MainActivity) =
        views(activity).filter { it.javaClass.simpleName == "SquareImage" }.map { it.contentDescription.toString() }

    private fun click(activity: MainActivity, text: String) {
        var view: View? = views(activity).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in ${texts(activity)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        settle()
    }

    @Test
    fun photosShowTheLibraryWithoutAHiddenFoldersImages() {
        val activity = start()
        assertEquals(listOf("beach.jpg", "party.jpg", "menu.png"), cells(activity))

        val screenshots = app.container.thumbnailCache.items.value.first { it.name == "Screenshots" }
        runBlocking { app.container.storage.processWith { it.copy(hiddenIds = setOf(screenshots.bucketId)) } }
        settle()
        assertEquals(listOf("beach.jpg", "party.jpg"), cells(activity))
    }

    @Test
    fun theDrawerOpensAnAlbumAndBackReturns() {
        val activity = start()
        click(activity, "Menu")
        click(activity, "Screenshots")
        assertEquals(listOf("menu.png"), cells(activity))
        assertTrue(texts(activity).contains("Screenshots"))

        activity.onBackPressed()
        settle()
        assertEquals(3, cells(activity).size)
    }

    @Test
    fun pinnedAlbumsComeFirst() {
        val activity = start()
        click(activity, "Albums")
        assertEquals(listOf("Camera", "Screenshots"), albumNames(activity))

        val screenshots = app.container.thumbnailCache.items.value.first { it.name == "Screenshots" }
        runBlocking { app.container.storage.processWith { it.copy(pinnedIds = listOf(screenshots.bucketId)) } }
        settle()
        assertEquals(listOf("Screenshots", "Camera"), albumNames(activity))
    }

    private fun albumNames(activity: MainActivity) = texts(activity).filter { it == "Camera" || it == "Screenshots" }

    @Test
    fun theBackStackSurvivesRecreationAndShowPhotosGoesBackToPhotos() {
        start()
        click(controller!!.get(), "Menu")
        click(controller!!.get(), "Camera")
        controller!!.recreate()
        settle()
        assertEquals(listOf("beach.jpg", "party.jpg"), cells(controller!!.get()))
        assertTrue(texts(controller!!.get()).contains("Back"))

        controller!!.newIntent(Intent("com.raldevex.galleryctrl.SHOW_PHOTOS"))
        settle()
        assertEquals(3, cells(controller!!.get()).size)
        assertTrue(texts(controller!!.get()).contains("Menu"))
    }

    @Test
    fun theGridSizeActionStepsTheColumnsSetting() {
        val activity = start()
        val settings = app.container.storage.firstStore
        assertEquals(4, (settings.value as GallerySettings).columns)
        views(activity).first { it.contentDescription == "Grid size" }.performClick()
        runBlocking { withTimeout(5_000) { settings.first { (it as GallerySettings).columns == 5 } } }
    }
}
