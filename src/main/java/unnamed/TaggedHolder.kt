/*
 * Two values kept together, with the kind of the merged class that made it.
 */
package unnamed

class TaggedHolder(@JvmField val kind: Int) {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null
}
