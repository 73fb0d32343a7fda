/*
 * What the screens hand to their rows' handlers: the container, with the settings and the
 * repositories.
 */
package unnamed;

public final class DataHolder {
   public AppContainer container;
}
