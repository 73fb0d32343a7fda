/*
 * Stand-in for Compose's Modifier under the name MediaComposables' VideoPlayer takes.
 */
package unnamed;

public interface ModifierElement extends UiModifier {
}
