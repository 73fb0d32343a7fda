/*
 * A boolean that can be switched, starting at the given value.
 */
package unnamed

class ToggleState(@JvmField var value: Boolean)
