/*
 * Creates a linked container that starts with two sentinel nodes: a head tagged 0 and a tail
 * tagged 1, each owned by the new container. After each owner is set, a store-store fence orders
 * that write before the node is stored into the container. A final fence comes before the
 * container is returned.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class SentinelLinkedList implements ContainerFactory {
    public LinkedContainer createList() {
        SentinelContainer container = new SentinelContainer();
        SentinelNode head = new SentinelNode((byte) 0);
        head.owner = container;
        VarHandle.storeStoreFence();
        container.head = head;
        SentinelNode tail = new SentinelNode((byte) 1);
        tail.owner = container;
        VarHandle.storeStoreFence();
        container.tail = tail;
        VarHandle.storeStoreFence();
        return container;
    }

    public void validate(LinkedContainer container) {
        // Only casts the container; a value that is not a DetachableContainer fails here with
        // ClassCastException.
        DetachableContainer list = (DetachableContainer) container;
    }
}
