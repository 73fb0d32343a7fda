/*
 * Stand-in for Compose animation's DecayAnimationSpec, a type MultiTypeHolder passes along.
 */
package unnamed;

public interface DecaySpec {
}
