/*
 * The state of one collection of a shared flow through ChainedCollector. The operator it belongs
 * to keeps nothing between values, so it holds nothing.
 */
package unnamed

class CollectState
