/*
 * Stand-in for Compose's MutableState under the name StorageInfoComposable stores; MutableValue is
 * the one implementation.
 */
package unnamed;

public interface WritableState extends ReadableState {
}
