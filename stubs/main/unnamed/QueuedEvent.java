/*
 * Stand-in for a Compose pointer event, a type MultiTypeHolder queues.
 */
package unnamed;

public interface QueuedEvent {
}
