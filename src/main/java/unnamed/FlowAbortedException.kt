/*
 * Ends a flow collection early once an operator needs no more values; owner is the collector that
 * threw it, so only that operator treats it as a normal end.
 */
package unnamed

import java.util.concurrent.CancellationException

class FlowAbortedException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
