/*
 * Caches the last horizontal position computed for a text offset, keyed by offset and by case.
 * computeLineOffset returns the cached value on a key match; otherwise it asks the layout and
 * stores the result when store is set. accumulateOffset treats layout as a delta consumer and adds
 * its result to cachedValue.
 */
package unnamed

class LineOffsetCache {
    var layout: Any? = null
    var cachedKey: Int = -1
    var cachedValue: Float = 0f

    fun computeLineOffset(index: Int, upstream: Boolean, store: Boolean, primary: Boolean): Float {
        val textLayout = layout as TextLayoutHolder
        // Only upstream lookups test for a boundary; downstream lookups always count as not at
        // one.
        val atLineBoundary = if (upstream) {
            val line = LayoutFunctions.lineForOffset(textLayout.layout, index, upstream)
            val lineStart = textLayout.layout.getLineStart(line)
            val lineEnd = textLayout.lineEnd(line)
            index == lineStart || index == lineEnd
        } else {
            false
        }
        // Packs the index with two case bits: primary at a boundary is 4i, primary inside is 4i+1,
        // and secondary is 4i+2 or 4i+3. For example, index 5, primary and not at a boundary,
        // gives 21.
        val key = if (primary) if (atLineBoundary) index shl 2 else (index shl 2) + 1
        else if (atLineBoundary) (index shl 2) + 2 else (index shl 2) + 3

        if (cachedKey == key) {
            return cachedValue
        }

        val offset = if (primary) textLayout.primaryHorizontal(index, upstream) else textLayout.secondaryHorizontal(index, upstream)
        if (store) {
            cachedKey = key
            cachedValue = offset
        }
        return offset
    }

    suspend fun accumulateOffset(delta: Float) {
        val consumer = layout as DeltaConsumer
        cachedValue += (consumer.invoke(delta) as Number).toFloat()
    }
}
