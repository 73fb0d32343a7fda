/*
 * A function of no arguments under its shrunk name: create() is Kotlin's Function0.invoke, so an
 * implementation can go straight to kotlin's lazy and to LazyHolder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface kf0 extends Function0<Object> {
   Object create();

   @Override
   default Object invoke() {
      return create();
   }
}
