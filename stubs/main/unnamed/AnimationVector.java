/*
 * Stand-in for Compose animation's AnimationVector, a type MultiTypeHolder passes along.
 */
package unnamed;

public abstract class AnimationVector {
}
