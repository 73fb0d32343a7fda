/*
 * A change to the settings: the new settings made from the current ones.
 */
package unnamed

typealias SettingsTransform = Function1<GallerySettings, GallerySettings>
