/*
 * Holds nine coroutine bodies in one class, and opCode picks which one runs. invoke turns a call
 * into a fresh instance through create and then runs invokeSuspend on that copy with the `unit`
 * value. create copies opCode and fn into the new instance and takes its sample either from
 * create's argument or from this instance. invokeSuspend uses inputLoaded as its only step state.
 * On the first run the flag is false, and the body starts one suspending call. Any later run treats
 * its argument as that call's outcome. The order is therefore create first, then invokeSuspend,
 * then possibly invokeSuspend again on resume.
 */
package unnamed

import android.view.View
import com.raldevex.galleryctrl.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Several suspend lambda bodies that share one class; [opCode] selects the body that runs.
 */
class MultiStepSuspendLambda : SuspendLambdaBase, SuspendFunction {

    /**
     * Stays false until the body has started its suspending call. It is set to true just before
     * that call, so if the call suspends, the next invokeSuspend call goes to the resume branch and
     * does not start the work a second time.
     */
    @JvmField var inputLoaded = false
    /**
     * Fixed per instance and copied by create, so the chosen body survives the copy. Codes 0 to 7
     * each have their own branch in invoke, create and invokeSuspend. Any other code runs the final
     * body, and create always rebuilds that copy with code 8.
     */
    @JvmField val opCode: Byte
    /**
     * For codes 0, 1, 2 and 7, create sets this from its argument, and codes 0 and 7 clear it to
     * null once the input has been handed over. For codes 3 to 6 and 8 it is fixed at construction
     * and passed on unchanged by create.
     */
    @JvmField var sample: Any?
    @JvmField val fn: Any?

    constructor(sample: Any?, fn: Any?, completion: Continuation<*>?, opCode: Byte) : super(2, completion) {
        this.opCode = opCode
        this.sample = sample
        this.fn = fn
    }

    /**
     * Used for bodies whose input arrives later through create, so sample starts as null until
     * create assigns it.
     */
    constructor(fn: Any?, completion: Continuation<*>?, opCode: Byte) : super(2, completion) {
        this.opCode = opCode
        this.sample = null
        this.fn = fn
    }

    /**
     * For codes other than 0 and 7, value must be null or a CoroutineScope. That holds even though
     * create ignores value for codes 3 to 6 and 8. A value of another type fails the cast before
     * any body runs.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (opCode.toInt()) {
            0 -> (create(completion as Continuation<*>, value as a71?) as MultiStepSuspendLambda).invokeSuspend(unit)
            7 -> (create(completion as Continuation<*>, value) as MultiStepSuspendLambda).invokeSuspend(unit)
            else -> (create(completion as Continuation<*>, value as CoroutineScope?) as MultiStepSuspendLambda).invokeSuspend(unit)
        }
    }

    /**
     * Codes 0, 1, 2 and 7 store create's argument as the new sample. The other codes reuse this
     * instance's sample and fn, and they throw at the cast if those have the wrong type.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<Unit> {
        val fn = this.fn
        return when (opCode.toInt()) {
            0 -> {
                val lambda = MultiStepSuspendLambda(fn as Function2<Any?, Any?, Any?>?, completion, 0)
                lambda.sample = value
                lambda
            }
            1 -> {
                val lambda = MultiStepSuspendLambda(fn as n6?, completion, 1)
                lambda.sample = value
                lambda
            }
            2 -> {
                val lambda = MultiStepSuspendLambda(fn as w7?, completion, 2)
                lambda.sample = value
                lambda
            }
            3 -> MultiStepSuspendLambda(sample as v30?, fn as qw1?, completion, 3)
            4 -> MultiStepSuspendLambda(sample as dc?, fn as l01?, completion, 4)
            5 -> MultiStepSuspendLambda(sample as dc?, fn as Function1<Any?, Any?>?, completion, 5)
            6 -> MultiStepSuspendLambda(sample as en?, fn as ne2?, completion, 6)
            7 -> {
                val lambda = MultiStepSuspendLambda(fn as DirectFlowCollector?, completion, 7)
                lambda.sample = value
                lambda
            }
            else -> MultiStepSuspendLambda(sample as mq1?, fn as View?, completion, 8)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        var unit: Any? = Unit
        val fn = this.fn
        when (opCode.toInt()) {
            0 -> {
                val value = sample as a71?
                val suspended = COROUTINE_SUSPENDED
                val started = inputLoaded
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    val block = fn as Function2<Any?, Any?, Any?>
                    // Clearing sample before the call means this instance no longer refers to the
                    // input while the block is suspended.
                    sample = null
                    inputLoaded = true
                    outcome = block.invoke(value, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The outcome must be an a71, whether the block returned it directly or it arrived
                // on resume. Its b.e is cast to AtomicBoolean and set to true, and then the same
                // object is returned.
                val state = outcome as a71
                (state.b.e as AtomicBoolean).set(true)
                return state
            }
            // Only the suspension marker or the `unit` value is returned, so whatever block.f
            // produces is discarded once it is not the marker.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val started = inputLoaded
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(outcome)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    val scope = sample as CoroutineScope?
                    val block = fn as n6
                    inputLoaded = true
                    if (block.f(scope, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            2 -> {
                val owner = fn as w7
                val suspended = COROUTINE_SUSPENDED
                val started = inputLoaded
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(outcome)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    val scope = sample as CoroutineScope?
                    val flow = owner.r.a()
                    val collector = ConsumingCollector(5)
                    collector.owner = owner
                    collector.scope = scope
                    inputLoaded = true
                    if (flow.a(collector, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val started = inputLoaded
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(outcome)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    val event = sample as v30
                    // event.b chooses the sign: true gives -1.0f and false gives 1.0f. For
                    // example, with b true and a equal to 3.0, zi2.g receives (-1.0f, 3.0), and
                    // its result goes to target.c with false.
                    val sign = if (event.b) -1.0f else 1.0f
                    val target = (fn as qw1).U
                    val velocity = zi2.g(sign, event.a)
                    inputLoaded = true
                    if (target.c(velocity, false, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val started = inputLoaded
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(outcome)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    // Codes 4 and 5 both collect sample's c flow through d. Code 4 wraps the
                    // listener in an xm1(13) collector, while code 5 passes fn itself as the
                    // collector.
                    val flow = (sample as dc).c
                    val listener = fn as l01?
                    val collector = xm1(13)
                    collector.e = listener
                    inputLoaded = true
                    if (flow.d(collector, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val started = inputLoaded
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(outcome)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    val flow = (sample as dc).c
                    val collector = fn as Function1<Any?, Any?>?
                    inputLoaded = true
                    if (flow.d(collector, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val started = inputLoaded
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(outcome)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    // Calls u9.a with the animatable taken from sample's c, a target of 0.0f, the
                    // listener and this instance as continuation. A suspension marker is passed
                    // straight through.
                    val animatable = (sample as en).c as u9?
                    val target = 0.0f
                    val listener = fn as ne2?
                    inputLoaded = true
                    if (u9.a(animatable, target, listener, this, 12) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            7 -> {
                val value = sample
                val suspended = COROUTINE_SUSPENDED
                val started = inputLoaded
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(outcome)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    // The captured value goes to collector.emitDirect, and sample is cleared first,
                    // as in code 0.
                    val collector = fn as DirectFlowCollector
                    sample = null
                    inputLoaded = true
                    if (collector.emitDirect(value, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            else -> {
                // Runs ct.s on recomposer.u. When it finishes, normally or by throwing, the view's
                // composition context tag is removed, but only if km2.a(view) still returns this
                // same recomposer. A tag that now points at a different recomposer is left in
                // place.
                val recomposer = sample as mq1
                val view = fn as View
                val suspended = COROUTINE_SUSPENDED
                val started = inputLoaded
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(outcome)
                }
                try {
                    if (started) {
                        ResultUtils.throwOnFailure(outcome)
                    } else {
                        inputLoaded = true
                        val value = ct.s(recomposer.u, od(2, null, 2), this)
                        // Returns the marker only when ct.s suspended. Any other result is
                        // dropped, and the branch goes on to the tag check.
                        if ((if (value !== suspended) unit else value) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Drop the view's composition context tag if it still points at this recomposer
                    if (km2.a(view) === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    throw e
                }
                // This is the same check as in the catch block, so the tag is cleared on both the
                // normal exit and the exceptional exit. The exception is rethrown unchanged to the
                // caller.
                if (km2.a(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return unit
            }
        }
    }
}
