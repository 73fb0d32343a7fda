/*
 * Stand-in for the block (compute()) that Compose's snapshot-flow manager runs.
 */
package unnamed;

public interface Computation {

   Object compute();
}
