/*
 * A single shared wm1 subclass instance that has no state or behavior of its own.
 */
package unnamed;

public final class NullValueHolder extends wm1 {

   public static final NullValueHolder INSTANCE = new NullValueHolder();
}
