/*
 * Stand-in for Compose's RememberObserver: a remembered value told after the composition pass that
 * it entered (onRemembered) or left (onForgotten) the composition.
 */
package unnamed;

public interface RememberObserver {

   void onRemembered();

   void onForgotten();
}
