/*
 * Stand-in for Compose's VectorNode, the base of a vector's path records (StyleSpec).
 */
package unnamed;

public abstract class VectorElement {
}
