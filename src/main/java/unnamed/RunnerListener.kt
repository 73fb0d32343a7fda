/*
 * What a SuspendRunner reports to; the runner only keeps it.
 */
package unnamed

interface RunnerListener
