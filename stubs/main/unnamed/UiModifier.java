/*
 * Stand-in for Compose's Modifier; ModifierChain is the one implementation.
 */
package unnamed;

public interface UiModifier {
}
