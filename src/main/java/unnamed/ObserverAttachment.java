/*
 * Keeps an optional t00 observer; H0 passes it to P0 unless its d.q flag is set, in which case it
 * is dropped, and I0 passes it to Q0.
 */
package unnamed;

public final class ObserverAttachment extends u00 {
  public t00 observer;

  @Override
  public final void H0() {
    t00 node = this.observer;
    if (node != null && !((BaseNode) node).d.q) {
      P0(node);
    } else {
      node = null;
    }
    this.observer = node;
  }

  @Override
  public final void I0() {
    t00 node = this.observer;
    if (node != null) {
      Q0(node);
    }
  }
}
