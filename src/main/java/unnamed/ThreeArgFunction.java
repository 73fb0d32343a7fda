/*
 * A function of three arguments (Kotlin's Function3), as composable content with a receiver is typed.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ThreeArgFunction extends Function3<Object, Object, Object, Object> {
}
