/*
 * The duplicates screen's state: the scan's progress, and the groups it found (each best first),
 * null until the first scan ends. Keep best takes its group out of them.
 */
package unnamed;

public final class DuplicateState {
   public final MutableValue groups = new MutableValue(null);
   public final MutableValue progress = new MutableValue(0f);
}
