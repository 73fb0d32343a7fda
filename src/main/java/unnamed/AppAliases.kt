/*
 * Other Kotlin names of the app's own classes: the container as the holder of the settings and as
 * the media repository, the vault store as the vault manager and image loader, the settings record
 * as the app settings, the size-bounded cache as the thumbnails' bitmap cache, the
 * media observer as the repository's content observer; and Compose's density as the viewer's image
 * load reads it.
 */
package unnamed

typealias SettingsHolder = AppContainer

typealias MediaRepository = AppContainer

typealias VaultManager = VaultStore

typealias VaultImageLoader = VaultStore

typealias AppSettings = GallerySettings

typealias BitmapLruCache = SizedCache

typealias ContentObserverImpl = MediaObserver

typealias DensityProvider = DisplayDensity
