/*
 * Drives the main activity under Robolectric against a temporary folder of three images in two
 * folders. The tests cover the photo grid, hiding a folder through stored settings, opening an
 * album from the drawer and going back, pinning an album first, keeping the back stack across
 * recreation until a SHOW_PHOTOS intent resets it, and stepping the grid columns. Each test starts
 * the activity itself through start, which settles the screen before returning, and the media
 * folder is filled before every test.
 */
package com.raldevex.galleryctrl

import android.Manifest
import android.content.Intent
import com.raldevex.galleryctrl.ScreenDriver.cellNames
import com.raldevex.galleryctrl.ScreenDriver.click
import com.raldevex.galleryctrl.ScreenDriver.texts
import com.raldevex.galleryctrl.ScreenDriver.views
import host.MediaStoreProvider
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
        // The expected grid order beach, party, menu follows these descending modification times.
        image("Camera/beach.jpg", 3_000_000_000_000L)
        image("Camera/party.jpg", 2_000_000_000_000L)
        image("Screenshots/menu.png", 1_000_000_000_000L)
        MediaStoreProvider.install(media.root)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }

    @After
    fun closeTheActivity() {
        // Null-safe when a test never called start.
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Defaults to a plain launch; each call replaces controller and settles before returning the
     * activity.
     */
    private fun start(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle()
        return controller!!.get()
    }

    private fun image(path: String, modified: Long) = ScreenDriver.image(media.root, path, modified)

    private fun settle() = ScreenDriver.settle({ controller?.get() })

    @Test
    fun photosShowTheLibraryWithoutAHiddenFoldersImages() {
        val activity = start()
        assertEquals(listOf("beach.jpg", "party.jpg", "menu.png"), cellNames(activity))

        // The hidden id is taken from the library's own album list, and runBlocking waits for the
        // settings write before the screen is settled.
        val screenshots = app.container.thumbnailCache.items.value.first { it.name == "Screenshots" }
        runBlocking { app.container.storage.processWith { it.copy(hiddenIds = setOf(screenshots.bucketId)) } }
        settle()
        assertEquals(listOf("beach.jpg", "party.jpg"), cellNames(activity))
    }

    @Test
    fun theDrawerOpensAnAlbumAndBackReturns() {
        val activity = start()
        click(activity, "Menu")
        click(activity, "Screenshots")
        assertEquals(listOf("menu.png"), cellNames(activity))
        assertTrue(texts(activity).contains("Screenshots"))

        // Back leaves the album and returns to the full grid of all three images.
        activity.onBackPressed()
        settle()
        assertEquals(3, cellNames(activity).size)
    }

    @Test
    fun pinnedAlbumsComeFirst() {
        val activity = start()
        click(activity, "Albums")
        // With no pins the albums appear as Camera then Screenshots.
        assertEquals(listOf("Camera", "Screenshots"), albumNames(activity))

        val screenshots = app.container.thumbnailCache.items.value.first { it.name == "Screenshots" }
        // Pinning Screenshots moves it ahead of Camera.
        runBlocking { app.container.storage.processWith { it.copy(pinnedIds = listOf(screenshots.bucketId)) } }
        settle()
        assertEquals(listOf("Screenshots", "Camera"), albumNames(activity))
    }

    /**
     * Keeps only the two album names from all visible texts, in screen order.
     */
    private fun albumNames(activity: MainActivity) = texts(activity).filter { it == "Camera" || it == "Screenshots" }

    @Test
    fun theBackStackSurvivesRecreationAndShowPhotosGoesBackToPhotos() {
        start()
        click(controller!!.get(), "Menu")
        click(controller!!.get(), "Camera")
        // After recreation the Camera album is still open with Back showing, so the back stack was
        // restored.
        controller!!.recreate()
        settle()
        assertEquals(listOf("beach.jpg", "party.jpg"), cellNames(controller!!.get()))
        assertTrue(texts(controller!!.get()).contains("Back"))

        // The SHOW_PHOTOS intent drops the album: all three cells return and Menu replaces Back.
        controller!!.newIntent(Intent("com.raldevex.galleryctrl.SHOW_PHOTOS"))
        settle()
        assertEquals(3, cellNames(controller!!.get()).size)
        assertTrue(texts(controller!!.get()).contains("Menu"))
    }

    @Test
    fun theGridSizeActionStepsTheColumnsSetting() {
        val activity = start()
        val settings = app.container.storage.firstStore
        // The stored default is 4 columns.
        assertEquals(4, (settings.value as GallerySettings).columns)
        views(activity).first { it.contentDescription == "Grid size" }.performClick()
        // The write is asynchronous, so first suspends until the stored columns read 5;
        // withTimeout fails the test after 5 seconds.
        runBlocking { withTimeout(5_000) { settings.first { (it as GallerySettings).columns == 5 } } }
    }
}
