/*
 * Runs one of four suspendable tasks, with the byte `variant` choosing the body: variant 0 exports
 * settings to a URI and shows a toast, variants 1 and 2 run a block under a mutation mutex with
 * priority checks, and variant 3 watches a content URI and forwards the animator duration scale on
 * each change. Each constructor fills a different set of the shared fields. create copies those
 * fields into a fresh instance and stores the invocation argument, so invoke must go through
 * create before invokeSuspend. Across suspensions, receiver, pending, source, target and extra act
 * as spill slots whose meaning depends on variant and label, so each body reads back exactly what
 * it stored before setting label.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import com.raldevex.galleryctrl.R
import com.raldevex.galleryctrl.data.settings.SettingsBackupCodec
import java.time.OffsetDateTime
import java.util.concurrent.CancellationException

class BackupCoroutine : SuspendLambdaBase, Function2<Any?, Continuation<*>?, Any?> {
    /**
     * Holds the invoke argument for variants 0 and 3, which is the ValueSink collector for variant
     * 3, and later a spilled value whose type depends on variant and label.
     */
    var receiver: Any? = null
    /**
     * Resume point within the active body; 0 is a fresh start, and every body rejects anything
     * other than 0, 1 or 2.
     */
    var label: Byte = 0
    /**
     * Spill slot: the SettingsHolder in backup, the CoroutineMutex in the mutex variants, and the
     * SignalIterator in observation.
     */
    var pending: Any? = null
    /**
     * Fixed at construction: 0 is backup, 1 is MutationMutex, 2 is PriorityMutationMutex, and any
     * other value runs content observation.
     */
    val variant: Byte
    var source: Any? = null
    var target: Any? = null
    /**
     * Context for variant 0, MutationPriority for 1 and 2, and SettingChangeObserver otherwise;
     * being a val, it stays valid through every resume.
     */
    val owner: Any?
    val payload: Any?
    var extra: Any? = null

    /**
     * Builds the observation variant; the Context goes into extra, and the channel into payload.
     */
    constructor(resolver: ContentResolver?, uri: Uri?, observer: SettingChangeObserver?, channel: SignalChannel?, context: Context?, completion: Continuation<*>?) : super(2, completion) {
        this.variant = 3
        this.source = resolver
        this.target = uri
        this.owner = observer
        this.payload = channel
        this.extra = context
    }

    /**
     * Shared by variants 1 and 2: the caller passes the variant byte, and the mutex is stored as
     * Any in target so that either mutex class fits.
     */
    constructor(priority: MutationPriority?, mutex: Any?, block: Function1<Any?, Any?>?, completion: Continuation<*>?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.owner = priority
        this.target = mutex
        this.payload = block
    }

    /**
     * Builds the backup variant; receiver stays null until create assigns it.
     */
    constructor(context: Context?, holder: SettingsHolder?, uri: Uri?, completion: Continuation<*>?) : super(2, completion) {
        this.variant = 0
        this.owner = context
        this.source = holder
        this.payload = uri
    }

    /**
     * Makes a fresh instance of the same variant from this one's captured fields, then stores
     * value where that body first reads its argument: receiver for 0 and 3, and extra, the
     * coroutine scope, for 1 and 2.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<Unit> {
        when (variant.toInt()) {
            0 -> {
                val coroutine = BackupCoroutine(owner as Context?, source as SettingsHolder?, payload as Uri?, completion)
                coroutine.receiver = value
                return coroutine
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val coroutine = BackupCoroutine(owner as MutationPriority?, target as MutationMutex?, payload as Function1<Any?, Any?>?, completion, 1)
                coroutine.extra = value
                return coroutine
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val coroutine = BackupCoroutine(owner as MutationPriority?, target as PriorityMutationMutex?, payload as Function1<Any?, Any?>?, completion, 2)
                coroutine.extra = value
                return coroutine
            }
            else -> {
                val coroutine = BackupCoroutine(source as ContentResolver?, target as Uri?, owner as SettingChangeObserver?, payload as SignalChannel?, extra as Context?, completion)
                coroutine.receiver = value
                return coroutine
            }
        }
    }

    /**
     * Every call works on a new instance from create, so this object acts as a template and is not
     * itself run by invoke.
     */
    override fun invoke(p1: Any?, p2: Continuation<*>?): Any? = (create(p2, p1) as BackupCoroutine).invokeSuspend(Unit)

    // Each variant is a resumable state machine; `label` records where it suspended.
    override fun invokeSuspend(result: Any?): Any? {
        return when (variant.toInt()) {
            0 -> backupToUri(result)
            1 -> mutateWithMutex(result)
            2 -> mutateWithPriorityMutex(result)
            else -> observeAnimatorScale(result)
        }
    }

    /**
     * Reads the entries map on the default dispatcher, exports it with the current AppSettings and
     * a timestamp through SettingsBackupCodec, writes the JSON on the IO dispatcher, and then
     * shows a toast. Label 1 resumes after the read with the HashMap as result, and label 2
     * resumes after the write. Any throwable inside the try becomes a FailureResult and the
     * failure toast rather than propagating, and Unit is returned either way.
     */
    private fun backupToUri(result: Any?): Any? {
        val ctx = owner as Context
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val state = label.toInt()
        if (state != 0 && state != 1 && state != 2) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (state == 0) {
            // This check sits outside the try, so a failure passed in at start propagates without
            // a toast.
            ResultChecks.throwOnFailure(result)
        }
        val outcome: Any? = try {
            if (state != 2) {
                val holder: SettingsHolder
                val uri: Uri
                val writeContext: Context
                val entries: Any?
                if (state == 0) {
                    holder = source as SettingsHolder
                    uri = payload as Uri
                    // Spill the holder, context and URI before suspending, so that the label-1
                    // branch can recover them.
                    receiver = null
                    pending = holder
                    extra = ctx
                    target = uri
                    label = 1
                    entries = StdlibFunctions.withContext(CoroutineDispatchers.DEFAULT, SettingsReadLambda(holder, null, 2), this)
                    if (entries === suspended) return suspended
                    writeContext = ctx
                } else {
                    uri = target as Uri
                    writeContext = extra as Context
                    holder = pending as SettingsHolder
                    // A failed read surfaces here, inside the try, so it ends in the failure
                    // toast.
                    ResultChecks.throwOnFailure(result)
                    entries = result
                }
                val map = entries as HashMap<*, *>
                // Settings come from the store's state value at export time, after the read has
                // finished.
                val settings = holder.storage.firstStore.value as AppSettings
                val lookup = FolderNames()
                @Suppress("UNCHECKED_CAST") lookup.names = map as HashMap<Long, String>
                // OffsetDateTime.toString gives an ISO-8601 date-time with its zone offset.
                val timestamp = OffsetDateTime.now().toString()
                val jsonStr = SettingsBackupCodec.export(settings, lookup, timestamp)
                val writer = MediaSuspendLambda(writeContext, uri, jsonStr, null, 0)
                // Spill slots are cleared because nothing after the write needs them; the toast
                // takes its Context from owner.
                receiver = null
                pending = null
                extra = null
                target = null
                label = 2
                if (StdlibFunctions.withContext(IoDispatcher.INSTANCE, writer, this) === suspended) return suspended
            } else {
                ResultChecks.throwOnFailure(result)
            }
            Unit
        } catch (e: Throwable) {
            ResultChecks.createFailure(e)
        }
        // Only a FailureResult selects backup_save_failed; normal completion yields Unit and
        // backup_saved.
        Toast.makeText(ctx, if (outcome !is FailureResult) R.string.backup_saved else R.string.backup_save_failed, Toast.LENGTH_LONG).show()
        return Unit
    }

    /**
     * Claims the mutex for a new MutationEntry, cancelling the job of any running mutation whose
     * priority is not higher, then waits for the lock and runs the block with this as its
     * continuation. Label 1 resumes once the lock is taken, and label 2 resumes after a suspended
     * block completes. Whether the block returns or throws, the entry is cleared only if it is
     * still current, so a newer mutation that replaced it stays, and the lock is released in a
     * finally.
     */
    private fun mutateWithMutex(result: Any?): Any? {
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val state = label.toInt()
        if (state != 0 && state != 1 && state != 2) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        var mutex = target as MutationMutex
        val lock: CoroutineMutex
        val mutation: MutationEntry
        var block: Function1<Any?, Any?>? = null
        when (state) {
            2 -> {
                mutex = receiver as MutationMutex
                lock = pending as CoroutineMutex
                mutation = extra as MutationEntry
            }
            1 -> {
                mutex = source as MutationMutex
                @Suppress("UNCHECKED_CAST")
                block = receiver as Function1<Any?, Any?>
                lock = pending as CoroutineMutex
                mutation = extra as MutationEntry
                ResultChecks.throwOnFailure(result)
            }
            else -> {
                ResultChecks.throwOnFailure(result)
                val scope = extra as CoroutineScopeHandle
                val priority = owner as MutationPriority
                // The scope's context must hold a Job, because the !! throws when it does not.
                val job = scope.coroutineContext.get(ContextKeys.JOB)!! as JobHandle
                mutation = MutationEntry()
                mutation.priority = priority
                mutation.job = job
                val current = mutex.currentMutation
                var previous: MutationEntry?
                // Replace the running mutation unless it has a higher priority.
                do {
                    // This is a compare-and-set loop: if another mutation slips in between get and
                    // set, the check runs again against that one. For example, a current entry
                    // with higher priority makes compareTo negative and aborts before anything is
                    // replaced, while equal priority gets replaced.
                    previous = current.get() as MutationEntry?
                    if (previous != null && mutation.priority.compareTo(previous.priority) < 0) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                } while (!current.compareAndSet(previous, mutation))
                if (previous != null) {
                    // The replaced job is cancelled only after the swap has succeeded.
                    previous.job.cancel(null)
                }
                lock = mutex.lock
                @Suppress("UNCHECKED_CAST")
                block = payload as Function1<Any?, Any?>
                // Spill everything the label-1 branch reads before suspending on the lock.
                extra = mutation
                pending = lock
                receiver = block
                source = mutex
                label = 1
                if (lock.lock(this) === suspended) return suspended
            }
        }
        val value: Any? = try {
            if (state == 2) {
                ResultChecks.throwOnFailure(result)
                result
            } else {
                // Spill before invoking the block, so that a resume at label 2 finds the mutex,
                // lock and entry.
                extra = mutation
                pending = lock
                receiver = mutex
                source = null
                label = 2
                block!!.invoke(this)
            }
        } catch (e: Throwable) {
            // If the block throws, the cleanup runs and then the original throwable propagates.
            try {
                mutex.currentMutation.compareAndSet(mutation, null)
            } finally {
                lock.unlock(null)
            }
            throw e
        }
        // A suspended block keeps the lock held; cleanup runs once it resumes at label 2.
        if (value === suspended) return suspended
        try {
            mutex.currentMutation.compareAndSet(mutation, null)
        } finally {
            lock.unlock(null)
        }
        return value
    }

    /**
     * Follows the same flow and spill layout as mutateWithMutex, except that
     * PriorityMutationMutex.replaceCurrent handles the priority check and the swap, and the entry
     * is a PriorityMutation.
     */
    private fun mutateWithPriorityMutex(result: Any?): Any? {
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val state = label.toInt()
        if (state != 0 && state != 1 && state != 2) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        var mutex = target as PriorityMutationMutex
        val lock: CoroutineMutex
        val mutation: PriorityMutation
        var block: Function1<Any?, Any?>? = null
        when (state) {
            2 -> {
                mutex = receiver as PriorityMutationMutex
                lock = pending as CoroutineMutex
                mutation = extra as PriorityMutation
            }
            1 -> {
                mutex = source as PriorityMutationMutex
                @Suppress("UNCHECKED_CAST")
                block = receiver as Function1<Any?, Any?>
                lock = pending as CoroutineMutex
                mutation = extra as PriorityMutation
                ResultChecks.throwOnFailure(result)
            }
            else -> {
                ResultChecks.throwOnFailure(result)
                val scope = extra as CoroutineScopeHandle
                val priority = owner as MutationPriority
                val job = scope.coroutineContext.get(ContextKeys.JOB)!! as JobHandle
                mutation = PriorityMutation(priority, job)
                // Any priority rejection or cancellation of the previous job happens inside
                // replaceCurrent.
                mutex.replaceCurrent(mutation)
                lock = mutex.lock
                @Suppress("UNCHECKED_CAST")
                block = payload as Function1<Any?, Any?>
                extra = mutation
                pending = lock
                receiver = block
                source = mutex
                label = 1
                if (lock.lock(this) === suspended) return suspended
            }
        }
        val value: Any? = try {
            if (state == 2) {
                ResultChecks.throwOnFailure(result)
                result
            } else {
                extra = mutation
                pending = lock
                receiver = mutex
                source = null
                label = 2
                block!!.invoke(this)
            }
        } catch (e: Throwable) {
            try {
                mutex.currentMutation.compareAndSet(mutation, null)
            } finally {
                lock.unlock(null)
            }
            throw e
        }
        if (value === suspended) return suspended
        try {
            mutex.currentMutation.compareAndSet(mutation, null)
        } finally {
            lock.unlock(null)
        }
        return value
    }

    /**
     * Registers the observer for the URI alone, since notifyForDescendants is false, then loops
     * over the channel: each signal reads Settings.Global animator_duration_scale, using 1.0 if it
     * is unset, and sends it to the collector. Label 1 resumes after hasNext, and label 2 resumes
     * after send. When the channel ends or anything throws, including cancellation, the observer
     * is unregistered.
     */
    private fun observeAnimatorScale(result: Any?): Any? {
        val observer = owner as SettingChangeObserver
        val resolver = source as ContentResolver
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val state = label.toInt()
        if (state != 0 && state != 1 && state != 2) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        val collector: ValueSink
        if (state == 0) {
            ResultChecks.throwOnFailure(result)
            collector = receiver as ValueSink
            // Registration runs only at label 0; resumes skip it.
            resolver.registerContentObserver(target as Uri, false, observer)
        } else {
            collector = receiver as ValueSink
        }
        try {
            val iterator: SignalIterator
            var hasNext: Any?
            if (state == 1) {
                iterator = pending as SignalIterator
                ResultChecks.throwOnFailure(result)
                hasNext = result
            } else {
                if (state == 0) {
                    iterator = (payload as SignalChannel).iterator()
                } else {
                    iterator = pending as SignalIterator
                    // This branch runs at label 2, after a send completes, and the loop then asks
                    // for the next signal.
                    ResultChecks.throwOnFailure(result)
                }
                receiver = collector
                pending = iterator
                label = 1
                hasNext = iterator.hasNext(this)
                if (hasNext === suspended) return suspended
            }
            // Every change signal re-reads the current animator duration scale and sends it on.
            while (hasNext as Boolean) {
                // Only the arrival of a signal matters; its value is discarded.
                iterator.next()
                val ctx = extra as Context
                val scale = Settings.Global.getFloat(ctx.contentResolver, "animator_duration_scale", 1.0f)
                receiver = collector
                pending = iterator
                label = 2
                if (collector.send(scale, this) === suspended) return suspended
                receiver = collector
                pending = iterator
                label = 1
                hasNext = iterator.hasNext(this)
                if (hasNext === suspended) return suspended
            }
        } catch (e: Throwable) {
            resolver.unregisterContentObserver(observer)
            throw e
        }
        // Reached when hasNext returns false, meaning the channel has closed.
        resolver.unregisterContentObserver(observer)
        return Unit
    }
}
