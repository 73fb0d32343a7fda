/*
 * A mutable cell shared between a flow operator and its collector for one collection.
 */
package unnamed

class MutableRef {
    @JvmField
    var element: Any? = null
}
