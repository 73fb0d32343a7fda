/*
 * A function of two arguments (Kotlin's Function2), as restart lambdas are typed.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Function2<Object, Object, Object> {
}
