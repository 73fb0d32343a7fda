/*
 * A function of one argument under its shrunk name: i(value) is Kotlin's Function1.invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface vf0 extends Function1<Object, Object> {
   Object i(Object value);

   @Override
   default Object invoke(Object value) {
      return i(value);
   }
}
