/*
 * Robolectric UI tests that drive the gallery's main activity over a temporary media folder and
 * check the Storage screen and the "On this day" screen. Each test writes images into the rule's
 * folder first. It then calls start(), which installs the media provider over that folder, grants
 * read permissions, builds and settles the activity, and keeps its controller for teardown.
 * ScreenDriver does the clicks and text reads. waitFor settles repeatedly because screen data
 * arrives from background loads.
 */
package com.raldevex.galleryctrl

import android.Manifest
import android.text.format.Formatter
import com.raldevex.galleryctrl.ScreenDriver.cellNames
import com.raldevex.galleryctrl.ScreenDriver.click
import com.raldevex.galleryctrl.ScreenDriver.texts
import host.AndroidKeyStoreProvider
import host.MediaStoreProvider
import java.io.File
import java.security.KeyStore
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import org.robolectric.shadows.ShadowStatFs
import unnamed.ThumbnailQueryLambda

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StorageAndMemoriesTest {

    @get:Rule
    val media = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication() as GalleryCtrlApp
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun closeTheActivity() {
        // controller stays null when a test fails before start(), so the ?. chain then skips
        // teardown.
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Dates each file at noon in the system zone, so the instant stays on the given calendar day,
     * which the "On this day" test compares by day.
     */
    private fun image(path: String, taken: LocalDate) =
        ScreenDriver.image(media.root, path, taken.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())

    private fun start(): MainActivity {
        MediaStoreProvider.install(media.root)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        return controller!!.get()
    }

    private fun settle() = ScreenDriver.settle({ controller?.get() })

    /** Settles until the screen shows text, since a background load may outlast a quiet spell. */
    private fun waitFor(activity: MainActivity, text: String) {
        // Tries up to 50 settle rounds and returns as soon as the text shows. Otherwise it fails
        // and lists every text it saw.
        repeat(50) { if (text in texts(activity)) return else settle() }
        throw AssertionError("no \"$text\" in ${texts(activity)}")
    }

    @Test
    fun theStorageScreenCountsTheVaultsItems() {
        AndroidKeyStoreProvider.install()
        try {
            image("Camera/beach.jpg", LocalDate.now())
            // Installed here, before start(), because the vault needs the image's content URI
            // before any activity exists.
            MediaStoreProvider.install(media.root)
            // single() fails unless the query finds exactly the one image written above.
            val uri = ThumbnailQueryLambda(false, true, false, false, app).loadAllSync().single().uri
            val store = app.container.vaultStore
            // Polls up to 500 times at 10 ms, about five seconds, until the vault store is ready.
            // After that it goes on either way.
            repeat(500) { if (!store.ready) Thread.sleep(10) }
            runBlocking { store.add(uri) }
            ShadowStatFs.registerStats(app.dataDir, 1000, 250, 250)


            val activity = start()
            click(activity, "Menu")
            click(activity, "Storage")
            waitFor(activity, "1 item")
            assertTrue(texts(activity).contains("Vault"))
            waitFor(activity, Formatter.formatShortFileSize(app, 250L * ShadowStatFs.BLOCK_SIZE))
        } finally {
            // Removes the vault's keystore entry even when an assertion failed, so the next test
            // starts without it.
            KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry("galleryctrl_vault")
        }
    }

    @Test
    fun onThisDayShowsAYearAgoTodayAndNotAYearAgoYesterday() {
        // Images from exactly one year ago and one day earlier. Only today.jpg may appear.
        val yearAgo = LocalDate.now().minusYears(1)
        image("Camera/today.jpg", yearAgo)
        image("Camera/yesterday.jpg", yearAgo.minusDays(1))
        val activity = start()
        click(activity, "Menu")
        click(activity, "On this day")
        // The screen is taken as loaded once the year label shows.
        waitFor(activity, yearAgo.year.toString())
        assertEquals(listOf("today.jpg"), cellNames(activity))
    }
}
