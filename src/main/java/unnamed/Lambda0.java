/*
 * A function of no arguments (Kotlin's Function0), as click and dismiss handlers are typed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Lambda0 extends Function0<Object> {
}
