/*
 * Kotlin names of the app for real coroutine and flow types. Real continuations, scopes, jobs and
 * flows reach code typed with these names, so each must be the real type itself.
 */
package unnamed

typealias Continuation<T> = kotlin.coroutines.Continuation<T>

typealias CoroutineScopeHandle = kotlinx.coroutines.CoroutineScope

typealias VaultScope = kotlinx.coroutines.CoroutineScope

typealias WorkScope = kotlinx.coroutines.CoroutineScope

typealias JobHandle = kotlinx.coroutines.Job

typealias DataFlow = kotlinx.coroutines.flow.Flow<Any?>

typealias DataCollector = kotlinx.coroutines.flow.FlowCollector<Any?>

typealias StateSlot = MutableState<Any?>
