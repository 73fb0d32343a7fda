/*
 * The settings-store edit behind GalleryStorageHelper.processWith: the current settings are
 * parsed from the preferences, passed through the transform, and every field of the result is
 * written back under its key; enums by name, hidden folder ids as decimal strings, pinned ids as
 * comma-separated text in order. (MediaSuspendLambda state 5 is the same edit.) The helper is kept
 * as the one the edit belongs to; the completion slot of the compiled lambda is not used.
 */
package unnamed

class TransformBlock(
    @JvmField val transform: SettingsTransform,
    @JvmField val helper: GalleryStorageHelper,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (PreferenceMap) -> Unit {

    override suspend fun invoke(preferences: PreferenceMap) {
        val settings = transform(GalleryStorageHelper.parseSettings(preferences))
        preferences.d(SettingsKeys.gridColumns, settings.columns)
        preferences.d(SettingsKeys.firstToggle, settings.onThisDay)
        preferences.d(SettingsKeys.sortOrder, settings.slideInterval.name)
        preferences.d(SettingsKeys.secondToggle, settings.lockVault)
        preferences.d(SettingsKeys.lockTiming, settings.lockTimeout.name)
        preferences.d(SettingsKeys.thirdToggle, settings.hideScreenshots)
        preferences.d(SettingsKeys.fourthToggle, settings.hideRecents)
        preferences.d(SettingsKeys.idSet, settings.hiddenIds.map { it.toString() }.toSet())
        preferences.d(SettingsKeys.idList, settings.pinnedIds.distinct().joinToString(","))
    }
}
