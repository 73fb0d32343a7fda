/*
 * Robolectric test of the vault screen behind a PIN: it opens locked, unlocks with the PIN, adds a
 * photo through a content picker result, and clears after a confirmation dialog. Before each test,
 * a keystore provider is installed, one image is written, the media provider is installed over the
 * folder and read permissions are granted. After each test, the activity is destroyed and the
 * vault's keystore entry is deleted. Vault changes land asynchronously, so the test waits on the
 * store's entries flow before it settles and reads the grid.
 */
package com.raldevex.galleryctrl

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.raldevex.galleryctrl.ScreenDriver.cellNames
import com.raldevex.galleryctrl.ScreenDriver.click
import com.raldevex.galleryctrl.ScreenDriver.texts
import com.raldevex.galleryctrl.ScreenDriver.views
import host.AndroidKeyStoreProvider
import host.MediaStoreProvider
import java.security.KeyStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VaultScreenTest {

    @get:Rule
    val media = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication() as GalleryCtrlApp
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun fillTheMediaFolder() {
        AndroidKeyStoreProvider.install()
        ScreenDriver.image(media.root, "Camera/beach.jpg")
        MediaStoreProvider.install(media.root)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }

    @After
    fun closeTheActivity() {
        controller?.pause()?.stop()?.destroy()
        // Deleting the key keeps one test's vault key from leaking into the next.
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry("galleryctrl_vault")
    }

    private fun settle() = ScreenDriver.settle({ controller?.get() })

    @Test
    fun theVaultAsksForThePinThenAddsAndClears() {
        val lock = app.container.lockStore
        // The PIN is set and the lock engaged before the activity starts, so opening Vault first
        // shows PIN entry.
        lock.setPin("2468")
        lock.lock()
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        settle()
        val activity = controller!!.get()
        click(activity, "Menu")
        click(activity, "Vault")
        assertTrue(texts(activity).contains("Enter your PIN"))
        // A missing "Add" shows the vault's contents and actions are hidden while locked.
        assertFalse(texts(activity).contains("Add"))
        // The locked screen must hold exactly one text field.
        views(activity).filterIsInstance<EditText>().single().setText("2468")
        settle()
        click(activity, "Unlock")
        assertTrue(texts(activity).containsAll(listOf("Add", "Clear vault")))

        click(activity, "Add")
        // Add must launch a picker for result with ACTION_GET_CONTENT. The test answers it itself
        // with the first cached thumbnail's URI.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = app.container.thumbnailCache.items.value.first().cover
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo.uri))
        val entries = app.container.vaultStore.entriesSource
        // Waits up to five seconds for the vault to hold one entry. withTimeout throws if it never
        // does.
        runBlocking { withTimeout(5_000) { entries.first { it.size == 1 } } }
        settle()
        assertEquals(listOf("beach.jpg"), cellNames(activity))

        click(activity, "Clear vault")
        // Picks the confirmation dialog's first item to go ahead with clearing.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // Clearing is also asynchronous, so the test waits for an empty entry list before checking
        // the grid.
        runBlocking { withTimeout(5_000) { entries.first { it.isEmpty() } } }
        settle()
        assertEquals(emptyList<String>(), cellNames(activity))
    }
}
