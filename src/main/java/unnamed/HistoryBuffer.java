/*
 * Keeps a newest-first linked list of sa2 values, rooted at head, with the summed text length of
 * the pushed entries it still holds in totalLength.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryBuffer {
  public pu1 head;
  public boolean dirty;
  public int totalLength;
  public Long lastTime;
  public pu1 tail;

  /**
   * Clears dirty on every call; a value equal to the head is ignored, one with the same text as
   * the head replaces it in place, and any other value is pushed as a new head.
   */
  public final void append(sa2 c) {
    nb key = c.a;
    this.dirty = false;
    pu1 first = this.head;
    sa2 currentValue = first != null ? (sa2) first.c : null;
    if (!c.equals(currentValue)) {
      String text = key.e;
      pu1 previous = this.head;
      if (Intrinsics.areEqual(text, previous != null ? ((sa2) previous.c).a.e : null)) {
        pu1 last = this.head;
        if (last != null) {
          last.c = c;
        }
      } else {
        // The new node links to the old head through b, and tail is cleared.
        this.head = new pu1(this.head, c, (byte) 8);
        this.tail = null;
        int oldLength = this.totalLength;
        this.totalLength = key.e.length() + oldLength;
        // Past 100000 characters the oldest entry is removed, but only when at least two entries
        // exist.
        if (this.totalLength > 100000) {
          pu1 newest = this.head;
          if ((newest != null ? (pu1) newest.b : null) != null) {
            // Walk to the second-to-last entry and drop the oldest one.
            pu1 node = newest;
            while (true) {
              pu1 b = null;
              if (node != null && (b = (pu1) node.b) != null) {
                b = (pu1) b.b;
              }
              if (b == null) {
                break;
              }
              node = (pu1) node.b;
            }
            if (node != null) {
              this.totalLength -= ((sa2) ((pu1) node.b).c).a.e.length();
              node.b = null;
            }
          }
        }
      }
    }
  }
}
