/*
 * Stand-in for a library object that VariantDispatcher's companion holds and nothing reads.
 */
package unnamed;

public final class SharedState {
}
