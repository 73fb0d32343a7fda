/*
 * A linked container that SentinelLinkedList.validate accepts. It declares nothing of its own.
 */
package unnamed;

public class DetachableContainer extends LinkedContainer {
}
