/*
 * A suspend lambda under its shrunk names: q makes the started copy (create) and s runs the state
 * machine (invokeSuspend); as a zf0 it is also the two-argument function f (invoke).
 */
package unnamed

abstract class x62(arity: Int, completion: xu?) : SuspendLambdaBase(arity, completion), zf0 {

    abstract fun q(completion: xu, value: Any?): xu

    abstract fun s(result: Any?): Any?

    @Suppress("UNCHECKED_CAST")
    final override fun create(completion: kotlin.coroutines.Continuation<*>?, value: Any?): kotlin.coroutines.Continuation<Unit> =
        q(completion as xu, value) as kotlin.coroutines.Continuation<Unit>

    final override fun invokeSuspend(result: Any?): Any? = s(result)
}
