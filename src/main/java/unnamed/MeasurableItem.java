/*
 * Marker subtype of BaseElement that declares no members of its own.
 */
package unnamed;

public interface MeasurableItem extends BaseElement {
}
