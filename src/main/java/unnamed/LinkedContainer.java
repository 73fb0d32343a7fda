/*
 * A linked container as SentinelLinkedList hands it out. It declares nothing of its own.
 */
package unnamed;

public class LinkedContainer {
}
