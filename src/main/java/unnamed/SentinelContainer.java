/*
 * A linked container bounded by two sentinel nodes, head and tail.
 */
package unnamed;

public final class SentinelContainer extends LinkedContainer {
   public SentinelNode head;
   public SentinelNode tail;
}
