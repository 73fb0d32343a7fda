/*
 * Reports whether an element is enabled and which shape it uses.
 */
package unnamed;

public interface Expandable {
      boolean isEnabled();

      ShapeValue getShape();
}
