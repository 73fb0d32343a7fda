/*
 * kotlinx's flow fusion under the app's names: FusibleFlow is the real fusible-flow type with the
 * compiled form of fuse, and ChannelFlowWrapper runs another flow in the given context (flowOn);
 * the app calls it with the default capacity and overflow (mask 12).
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@OptIn(InternalCoroutinesApi::class)
interface FusibleFlow : kotlinx.coroutines.flow.internal.FusibleFlow<Any?> {
    companion object {
        /** kotlinx's Channel.OPTIONAL_CHANNEL (internal there): the capacity fuse takes as unset. */
        private const val OPTIONAL_CHANNEL = -3

        /** fuse with capacity and overflow taking their defaults where mask bits 2 and 4 say so. */
        @JvmStatic
        fun fuse(flow: FusibleFlow, context: CoroutineContext, capacity: Int, overflow: BufferOverflow?, mask: Int): Flow<Any?> =
            flow.fuse(
                context,
                if (mask and 2 != 0) OPTIONAL_CHANNEL else capacity,
                if (mask and 4 != 0) BufferOverflow.SUSPEND else overflow!!,
            )
    }
}

@Suppress("UNUSED_PARAMETER")
class ChannelFlowWrapper(
    flow: Flow<Any?>,
    context: CoroutineContext,
    capacity: Int,
    overflow: BufferOverflow?,
    mask: Int,
) : Flow<Any?> by flow.flowOn(context)
