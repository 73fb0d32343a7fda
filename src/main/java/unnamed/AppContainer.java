/*
 * The app's container: one per process, built by the application and read by the screens and
 * tasks. It holds the settings repository (storage), the media repository (thumbnailCache) and the
 * vault (vaultStore).
 */
package unnamed;

public final class AppContainer {
   public GalleryStorageHelper storage;
   public ThumbnailCache thumbnailCache;
   public VaultStore vaultStore;
}
