/*
 * What owns a SuspendRunner; the runner only keeps it.
 */
package unnamed

interface RunnerOwner
