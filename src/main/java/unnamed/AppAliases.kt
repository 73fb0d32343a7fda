/*
 * Other Kotlin names of the app's own classes: the container as the holder of the settings, and
 * the settings record as the app settings.
 */
package unnamed

typealias SettingsHolder = AppContainer

typealias AppSettings = GallerySettings
