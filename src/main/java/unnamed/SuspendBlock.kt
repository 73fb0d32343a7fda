/*
 * Merged suspend blocks chosen by kind; kinds 3 and 4 are settings-store edits run on a mutable
 * PreferenceMap. Kind 3 (cleanUp) clears every setting, so each reads as its default again. Kind 4
 * (after releasePermissions) drops the marker of persisted URI grants, so the release runs once.
 * The completion slot of the compiled lambda is not used: this runs as a plain suspend function.
 */
package unnamed

class SuspendBlock(
    @JvmField val arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        when (kind) {
            3 -> (value as PreferenceMap).clear()
            4 -> (value as PreferenceMap).remove(SettingsKeys.persistedAccess)
            else -> throw IllegalStateException("no suspend block of kind $kind")
        }
        return Unit
    }
}
