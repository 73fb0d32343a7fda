/*
 * Stand-in for Compose's StateFlow.collectAsState: remembers a state holding the flow's value and
 * a launched effect, keyed on the flow, that copies every new value into it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

internal object FlowStates {

    @JvmStatic
    fun collect(flow: StateFlow<*>, composer: Composer): MutableValue {
        val changed = composer.changedInstance(flow)
        var state = composer.rememberedValue()
        if (changed || state === ComposerConstants.EMPTY) {
            state = MutableValue(flow.value)
            composer.updateRememberedValue(state)
        }
        val target = state as MutableValue
        val block: suspend (CoroutineScope) -> Unit = { flow.collect { target.value = it } }
        @Suppress("UNCHECKED_CAST")
        Effects.launchedEffect(block as Function2<Any?, Any?, Any?>, composer, flow)
        return target
    }
}
