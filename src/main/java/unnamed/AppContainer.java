/*
 * The app's container: one per process, built by the application and read by the screens and
 * tasks. It holds the settings repository (storage).
 */
package unnamed;

public final class AppContainer {
   public GalleryStorageHelper storage;
}
