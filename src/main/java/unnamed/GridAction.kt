/*
 * The toolbar's grid size handler: steps the photo grid's column count (the columns setting) on
 * by one, from the largest back to the smallest.
 */
package unnamed

import kotlinx.coroutines.launch

class GridAction(@JvmField val kind: Byte) : Lambda0 {
    @JvmField
    var first: GridSizeState? = null

    @JvmField
    var second: DataHolder? = null

    override fun invoke(): Any {
        val container = second!!.container
        val next = if (first!!.columns >= 6) 2 else first!!.columns + 1
        container.scope.launch { container.storage.processWith { it.copy(columns = next) } }
        return Unit
    }
}
