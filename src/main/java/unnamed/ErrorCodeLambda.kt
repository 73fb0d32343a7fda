/*
 * A suspend lambda that gives the Int error code for a failed load of a flag: its started copy
 * (made by create with the flag) runs to that code.
 */
package unnamed

abstract class ErrorCodeLambda(arity: Int, completion: Continuation<*>?) : SuspendLambdaBase(arity, completion)
