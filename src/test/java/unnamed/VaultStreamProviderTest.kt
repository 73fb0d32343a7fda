/*
 * Checks the app's vault content provider end to end, using the real GalleryCtrlApp and its
 * container. A JPEG is written into a temporary folder served as the media store. Its uri is added
 * to the container's vault store, and the entry is then read back through the content resolver by
 * its id. The vault key is deleted afterwards so that it does not carry over.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import com.raldevex.galleryctrl.GalleryCtrlApp
import host.AndroidKeyStoreProvider
import host.MediaStoreProvider
import java.io.File
import java.io.FileNotFoundException
import java.security.KeyStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VaultStreamProviderTest {

    @get:Rule
    val media = TemporaryFolder()

    @After
    fun forgetTheKey() = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry("galleryctrl_vault")

    @Test
    fun theStreamProviderServesAListedEntryAndRefusesAnUnknownId() {
        AndroidKeyStoreProvider.install()
        val app = RuntimeEnvironment.getApplication() as GalleryCtrlApp
        val photo = File(media.root, "Camera/beach.jpg").also { it.parentFile!!.mkdirs() }
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        MediaStoreProvider.install(media.root)
        val uri = ThumbnailQueryLambda(false, true, false, false, app).loadAllSync().single().uri
        val store = app.container.vaultStore
        // The app's own store starts on its own. This polls ready up to 500 times at 10 ms, about
        // five seconds, and then carries on whether or not the store is ready.
        repeat(500) { if (!store.ready) Thread.sleep(10) }
        val entry = runBlocking { store.add(uri) }

        val served = Uri.parse("content://com.raldevex.galleryctrl.vault/v/${entry.id}")
        // Reading through the provider must give exactly the bytes of the plain file, and getType
        // must report the JPEG mime type.
        assertArrayEquals(photo.readBytes(), app.contentResolver.openInputStream(served)!!.use { it.readBytes() })
        assertEquals("image/jpeg", app.contentResolver.getType(served))
        val unknown = Uri.parse("content://com.raldevex.galleryctrl.vault/v/unknown")
        // An id that is not in the list makes openInputStream throw FileNotFoundException.
        assertThrows(FileNotFoundException::class.java) { app.contentResolver.openInputStream(unknown) }
    }
}
