/*
 * The listeners one batch of events goes to.
 */
package unnamed

class EventBatch(@JvmField val listeners: List<Any?>)
