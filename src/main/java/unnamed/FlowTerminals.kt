/*
 * Flow terminal operators in the form the code calls them: first waits for a flow's first value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object FlowTerminals {

    suspend fun first(flow: Flow<*>): Any? = flow.first()
}
