/*
 * Stand-in for Compose animation's per-frame callback, a type MultiTypeHolder passes along.
 */
package unnamed;

public interface AnimationCallback {
}
