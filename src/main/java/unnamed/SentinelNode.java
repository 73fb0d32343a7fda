/*
 * A sentinel node of a SentinelContainer: the tag tells head (0) from tail (1), and owner is the
 * container it bounds.
 */
package unnamed;

public final class SentinelNode {
   public final byte tag;
   public SentinelContainer owner;

   public SentinelNode(byte tag) {
      this.tag = tag;
   }
}
