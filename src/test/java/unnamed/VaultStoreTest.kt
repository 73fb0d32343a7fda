/*
 * Runs VaultStore on a vault folder in the Robolectric application's files directory. Its photos
 * are files written into a temporary folder that MediaStoreProvider serves as the media store.
 * Before each test, two bitmaps are saved as JPEG and PNG, then queried back as ThumbnailRequest
 * items sorted by name. started builds a store with the fields the app's start sets and runs
 * VaultTask on it, and filled then adds both photos. The tests cover encryption at rest, refusal
 * of tampered files, migration of a legacy index, export and clearing. After each test the scope
 * is cancelled and the vault key is deleted.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.provider.MediaStore
import com.raldevex.galleryctrl.media.VaultEntry
import host.AndroidKeyStoreProvider
import host.MediaStoreProvider
import java.io.File
import java.io.IOException
import java.security.KeyStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
// A plain Application hosts the test, so the app's own start does not open the same vault folder.
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VaultStoreTest {

    @get:Rule
    val media = TemporaryFolder()

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A SupervisorJob keeps one failed job launched by the store from cancelling the others. The
     * scope is cancelled in forgetTheKey.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var photos: List<ThumbnailRequest>

    @Before
    fun fillTheMediaStore() {
        AndroidKeyStoreProvider.install()
        for ((name, color) in listOf("beach.jpg" to 0xFF2060A0.toInt(), "party.png" to 0xFFC04020.toInt())) {
            val file = File(media.root, "Camera/$name").also { it.parentFile!!.mkdirs() }
            // Each photo is 120 x 80, the size later checked on the first entry's width and
            // height.
            val bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            val format = if (name.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            file.outputStream().use { bitmap.compress(format, 90, it) }
        }
        MediaStoreProvider.install(media.root)
        // Sorted by display name so that photos lines up with the entries, which the tests expect
        // in the order beach.jpg, party.png.
        photos = ThumbnailQueryLambda(false, true, false, false, app).loadAllSync().sortedBy { it.displayName }
    }

    @After
    fun forgetTheKey() {
        scope.cancel()
        // The keystore must be loaded before use. Deleting galleryctrl_vault makes the next test
        // begin without this test's key.
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry("galleryctrl_vault")
    }

    /** The store with its fields set the way the app's start sets them, started by VaultTask. */
    @Suppress("UNCHECKED_CAST")
    private fun started(): VaultStore = VaultStore().apply {
        // The trailing runBlocking waits for VaultTask to finish, so the start work has run before
        // the store is returned. The restart test asserts ready straight afterwards.
        app = this@VaultStoreTest.app
        scope = this@VaultStoreTest.scope
        vaultDir = File(app.filesDir, "vault")
        indexFile = File(vaultDir, "index.bin")
        // This path must match the index.json written by the legacy test, or the migration would
        // not find it.
        legacyIndexFile = File(vaultDir, "index.json")
        json = JsonFactory.create(JsonInitializer(6))
        entriesState = CoroutineUtils.stateFlowOf(emptyList<VaultEntry>()) as MutableState<List<VaultEntry>>
        entriesSource = StateFlowView(entriesState)
        pendingCountState = CoroutineUtils.stateFlowOf(0) as MutableState<Int>
        pendingCountFlow = StateFlowView(pendingCountState)
        convertedCountState = CoroutineUtils.stateFlowOf(0) as MutableState<Int>
        convertedCountFlow = StateFlowView(convertedCountState)
        migrationLock = LockObject()
        bufferPool = KotlinUtils.createLock()
        decodePermits = SessionState(2)
        thumbnailCache = SizedCache(33554432, 1)
        cryptoParams = ConfigObject(12)
        handler = lazy(ServiceFactory(27))
    }.also { runBlocking { VaultTask(it, null, 9).invoke(scope) } }

    private fun plain(item: ThumbnailRequest) = File(media.root, "Camera/${item.displayName}").readBytes()

    /**
     * add is called once per photo in sorted order, giving exactly two entries.
     */
    private fun filled(): VaultStore = started().also { store -> runBlocking { photos.forEach { store.add(it.uri) } } }

    @Test
    fun addedPhotosAreListedStoredEncryptedAndReadBackAfterARestart() {
        val store = filled()
        val entries = store.entriesState.value
        assertEquals(listOf("beach.jpg", "party.png"), entries.map { it.name })
        // Entry sizes equal the plain file lengths, so an entry records the original size, not the
        // encrypted one.
        assertEquals(photos.map { plain(it).size.toLong() }, entries.map { it.size })
        assertEquals(listOf(120, 80), listOf(entries[0].width, entries[0].height))
        for ((entry, photo) in entries.zip(photos)) {
            val stored = String(store.getGcvFile(entry.id).readBytes(), Charsets.ISO_8859_1)
            // Bytes 40 to 71 of each plain file form a 32-byte sample. ISO-8859-1 maps each byte
            // to one char, so contains acts as a byte-substring search, and the sample must not
            // appear in the stored file.
            assertFalse(stored.contains(String(plain(photo).copyOfRange(40, 72), Charsets.ISO_8859_1)))
        }
        // The index on disk must not reveal file names either.
        assertFalse(String(store.indexFile.readBytes(), Charsets.ISO_8859_1).contains("beach"))
        val thumbnail = runBlocking { store.getThumbnail(entries[0], 40) }!!
        // The 120 x 80 photo must come back scaled to fit within 40 pixels on both sides.
        assertTrue(thumbnail.width <= 40 && thumbnail.height <= 40)

        // A second store on the same folder and keystore acts as a restart. It must reload equal
        // entries and decrypt each file back to the exact plain bytes.
        val restarted = started()
        assertTrue(restarted.ready)
        assertEquals(entries, restarted.entriesState.value)
        for ((entry, photo) in entries.zip(photos)) {
            assertArrayEquals(plain(photo), restarted.openEntryStream(entry).use { it.readBytes() })
        }
    }

    @Test
    fun aTamperedFileIsRefusedRatherThanReadAsGarbage() {
        val store = filled()
        val entry = store.entriesState.value[0]
        val file = store.getGcvFile(entry.id)
        val bytes = file.readBytes()
        // Flips the lowest bit of the byte 40 from the end. Reading must then throw IOException
        // rather than return altered bytes.
        bytes[bytes.size - 40] = (bytes[bytes.size - 40].toInt() xor 1).toByte()
        file.writeBytes(bytes)

        assertThrows(IOException::class.java) { store.openEntryStream(entry).use { it.readBytes() } }
    }

    @Test
    fun aLegacyIndexAndPlainFileAreEncryptedAtStart() {
        // Writes the pre-migration layout by hand in the folder that started uses: an index.json
        // with one entry, and the photo unencrypted as old.bin.
        val vault = File(app.filesDir, "vault").also { it.mkdirs() }
        val photo = photos[0]
        val entry = VaultEntry().apply { id = "old"; name = photo.displayName; mime = photo.mimeType; size = plain(photo).size.toLong() }
        @Suppress("UNCHECKED_CAST")
        val list = ListSerializer(VaultEntry.`$serializer`.INSTANCE as KSerializer<VaultEntry>)
        File(vault, "index.json").writeText(JsonFactory.create(JsonInitializer(6)).encodeToString(list, listOf(entry)))
        File(vault, "old.bin").writeBytes(plain(photo))

        val store = started()
        assertEquals(listOf(entry), store.entriesState.value)
        // After start, nothing is pending and one file counts as converted.
        assertEquals(listOf(0, 1), listOf(store.pendingCountState.value, store.convertedCountState.value))
        // Migration replaces both files, so only index.bin and old.gcv remain.
        assertEquals(setOf("index.bin", "old.gcv"), vault.list()!!.toSet())
        assertArrayEquals(plain(photo), store.openEntryStream(entry).use { it.readBytes() })
    }

    @Test
    fun anExportedEntryIsACopyInTheMediaStore() {
        val store = filled()
        val entry = store.entriesState.value[0]
        // The export must report true and write a plain copy under Pictures/GalleryCtrl in the
        // media root.
        assertTrue(runBlocking { store.saveToMediaStore(entry) })

        val copy = File(media.root, "Pictures/GalleryCtrl/beach.jpg")
        assertArrayEquals(plain(photos[0]), copy.readBytes())
        val listed = ThumbnailQueryLambda(false, true, false, false, app).loadAllSync().filter { it.displayName == "beach.jpg" }
        // The query now finds two beach.jpg items: the original in Camera and the exported copy.
        assertEquals(2, listed.size)
    }

    @Test
    fun clearingTheVaultEmptiesTheListAndTheFolder() {
        val store = filled()
        runBlocking { store.clearVault() }

        assertEquals(emptyList<VaultEntry>(), store.entriesState.value)
        assertEquals(emptyList<String>(), store.vaultDir.list()!!.toList())
        // Clearing removes the vault key from the keystore as well as the files.
        assertFalse(KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.containsAlias("galleryctrl_vault"))
    }
}
