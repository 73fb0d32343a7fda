/*
 * Makes linked containers (see SentinelLinkedList). It declares nothing of its own.
 */
package unnamed;

public interface ContainerFactory {
}
