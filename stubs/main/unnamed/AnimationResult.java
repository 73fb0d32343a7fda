/*
 * Stand-in for Compose animation's AnimationResult, the type MultiTypeHolder's fling returns.
 */
package unnamed;

public interface AnimationResult {
}
