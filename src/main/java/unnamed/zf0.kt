/*
 * A function of two arguments under its shrunk name: f is Function2's invoke. Each defaults to the
 * other, so an implementation declares one of them.
 */
package unnamed

interface zf0 : Function2<Any?, Any?, Any?> {

    fun f(value: Any?, completion: Any?): Any? = invoke(value, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? = f(p1, p2)
}
