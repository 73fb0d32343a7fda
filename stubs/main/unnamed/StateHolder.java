/*
 * Stand-in for Compose's MutableState under the name ComposableSectionLambda casts to; MutableValue
 * is the one implementation.
 */
package unnamed;

public interface StateHolder extends ReadableState {
}
