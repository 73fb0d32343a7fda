/*
 * A function of one argument (Kotlin's Function1), as effect, draw and select handlers are typed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Lambda1 extends Function1<Object, Object> {
}
