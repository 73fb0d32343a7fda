/*
 * The settings as values: each state of source (a PreferenceMap) is parsed into GallerySettings
 * for the repository.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DerivedFlow(@JvmField val kind: Byte) : Flow<Any?> {
    @JvmField
    var source: Flow<*>? = null

    @JvmField
    var repository: GalleryStorageHelper? = null

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source!!.collect { collector.emit(GalleryStorageHelper.parseSettings(it as PreferenceMap)) }
    }
}
