/*
 * The app's container: one per process, built by the application and read by the screens and
 * tasks. It holds the app scope, the settings repository (storage), the media repository
 * (thumbnailCache), the vault (vaultStore), the photo dates, the app lock, the photos and albums
 * flows the screens show, and the states through which the screens hand each other what the
 * routes do not carry (sortState: a pending "show photos" request).
 */
package unnamed;

import com.raldevex.galleryctrl.GalleryCtrlApp;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class AppContainer {
   public GalleryCtrlApp app;
   public CoroutineScope scope;
   public GalleryStorageHelper storage;
   public ThumbnailCache thumbnailCache;
   public VaultStore vaultStore;
   public PhotoDateResolver dates;
   public StateFlow photosFlow;
   public StateFlow mediaFlow;
   public MutableState sortState;
   public MutableState folderState;
   public MutableState countState;
   public MutableState flagState;
   public MutableState zoomState;
   public AppLock lockStore;
}
