/*
 * Stand-in for Compose's Modifier under the name ComposableSectionLambda uses.
 */
package unnamed;

public interface LayoutModifier extends UiModifier {
}
