/*
 * Bundles several unrelated callbacks into one class: the integer kind selects the behaviour, and
 * target and payload hold its inputs. Each call casts target and payload to the types that
 * behaviour expects, so a mismatched combination fails with a ClassCastException. Each interface
 * method checks kind against its own values, and create ignores kind entirely.
 */
package app.async

import android.os.Trace
import androidx.lifecycle.TargetAndKind
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import common.CompletingTask
import functional.ResultMapper
import futures.Completer
import futures.CompleterCallback
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import app.mqtt.MqttMessage
import operators.ResultEmpty
import operators.ResultSuccess
import reactive.ResultCodes
import stub.ParameterizedStubMethod
import stub.SimpleStubMethod
import work.ForegroundInfoProvider

// kind selects which of the wrapped operations this instance performs
public class TaskWrapper(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : CompleterCallback<Any?>, SynchronizationGuard.CriticalSection<Any?>, ResultMapper<Any?, Any?>, ComponentFactory<Any?> {

    /**
     * Sets kind to 1, which sends runWithCompleter into its ExecutorService branch with payload as
     * a plain function.
     */
    constructor(target: ExecutorService, function: () -> Any?) : this(1, target, function)

    override fun runWithCompleter(completer: Completer<Any?>): Any? {
        // Any kind other than 0 lands here, for example kind 1 from the secondary constructor. The
        // listener is registered before the task is submitted and shares the same AtomicBoolean
        // with it. When the cancellation future is null, no listener is added.
        if (kind != 0) {
            val atomicBoolean = AtomicBoolean(false)
            val cancelListener = CancelListener(atomicBoolean, 1)
            val immediateExecutor = ImmediateExecutor.INSTANCE
            val cancellationFuture = completer.cancellationFuture
            if (cancellationFuture != null) {
                cancellationFuture.addListener(cancelListener, immediateExecutor)
            }
            @Suppress("UNCHECKED_CAST")
            val task = CompletingTask(atomicBoolean, completer, payload as () -> Any?)
            (target as ExecutorService).execute(task)
            return Unit
        } else {
            // Kind 0 runs a ForegroundInfoProvider on a plain Executor and returns a string
            // instead of Unit. The 0 and 3 passed to the listener and the task are used only in
            // this branch.
            val atomicBoolean2 = AtomicBoolean(false)
            val executor = target
            val provider = payload
            val cancelListener = CancelListener(atomicBoolean2, 0)
            val immediateExecutor = ImmediateExecutor.INSTANCE
            val cancellationFuture = completer.cancellationFuture
            if (cancellationFuture != null) {
                cancellationFuture.addListener(cancelListener, immediateExecutor)
            }
            val task = CompletingTask(atomicBoolean2, completer, provider as ForegroundInfoProvider, 3)
            (executor as Executor).execute(task)
            return "setForegroundAsync"
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        // Kind 2 passes the payload as an iterable to the uploader's c.n. Every other kind expects
        // a HashMap whose values are Int counts.
        if (kind == 2) {
            (this.target as Uploader).c.n(payload as Iterable<Nothing>)
            return null
        } else {
            val uploader = target as Uploader
            val map = payload as HashMap<*, *>
            for (entry in map.entries) {
                // Each entry's Int value is widened to Long and its key must be a String. An empty
                // map makes no calls.
                val count = (entry.value as Int).toLong()
                val reason = LogEventDropped.Reason.INVALID_PAYLOD
                uploader.i.f(count, reason, entry.key as String)
            }
            return null
        }
    }

    override fun apply(input: Any?): Any? {
        val result: ResultCodes
        val owner = this.target as TargetAndKind
        val message = input as MqttMessage
        // Both branches call owner.n the same way and differ only in the payload cast:
        // SimpleStubMethod for kind 4, ParameterizedStubMethod otherwise. A null value maps to
        // ResultEmpty instead of ResultSuccess.
        if (kind != 4) {
            val stubMethod = this.payload as ParameterizedStubMethod
            val value = owner.n(message.topic, message.payload, stubMethod.responseType)
            result = if (value == null) {
                ResultEmpty.INSTANCE
            } else {
                ResultSuccess(value)
            }
        } else {
            val stubMethod = this.payload as SimpleStubMethod
            val value = owner.n(message.topic, message.payload, stubMethod.responseType)
            result = if (value == null) {
                ResultEmpty.INSTANCE
            } else {
                ResultSuccess(value)
            }
        }
        return result
    }

    override fun create(componentContainer: ComponentContainer): Any? {
        val sectionName = target as String
        val component = payload as Component<*>
        // endSection runs in finally, so the trace section closes even when the factory throws and
        // begin and end stay paired.
        try {
            Trace.beginSection(sectionName)
            return component.factory.create(componentContainer)
        } finally {
            Trace.endSection()
        }
    }
}
