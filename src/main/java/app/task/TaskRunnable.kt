/*
 * Runs one of twenty-two small jobs, chosen by an integer kind, by casting the untyped target and
 * payload to the types that job needs. Most jobs hand off to another component: resuming a
 * coroutine, draining a scheduler queue, starting an MQTT subscribe or unsubscribe, or storing an
 * advertising ID. The secondary constructors fix the kind and put their arguments in the slots
 * that the matching branch reads. The constructor and run() must agree on which object goes in
 * which slot, or the casts fail at run time. Only the callback-loop branch changes payload after
 * construction, so it can resume a queue where it stopped.
 */
package app.task

import android.app.Application
import android.graphics.Typeface
import android.os.StrictMode
import androidx.biometric.BiometricFragment
import androidx.biometric.c0
import androidx.core.util.Consumer
import app.concurrent.SerialExecutor
import app.mqtt.events.MqttUnsubscribeAttemptEvent
import compat.ActivityCallbacks
import app.ui.base.RecreationHelper
import app.work.TaskCallback
import app.work.TaskHolder
import androidx.work.impl.model.WorkSpec
import app.work.constraints.trackConstraints
import app.work.delay.ShowInfoAction
import app.work.scheduling.ConstraintScheduler
import app.work.scheduling.dispatcher
import app.work.scheduling.getWorkItem
import app.work.scheduling.workItemDao
import androidx.work.impl.model.generationalId
import auth.AuthCallback
import androidx.biometric.BiometricPrompt
import bridge.LoadBannersBlock
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.Point
import com.telnorio.ewano.App
import com.google.common.util.concurrent.ListenableFuture
import connection.TimedActionListener
import coroutines.PushButton
import dispatch.CaptionState
import kotlinx.coroutines.android.HandlerDispatcher
import eventing.deliver
import events.EventBus
import events.SubscribeEvent
import androidx.core.content.res.ResourcesCompat
import futures.CompletionListener
import io.adtrace.sdk.scheduler.AsyncTaskExecutor
import io.adtrace.sdk.scheduler.SingleThreadCachedScheduler
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import logger.WorkLogger
import logging.MqttLogger
import org.eclipse.paho.client.mqttv3.MqttException
import sdk.main.core.SdkLogger
import sdk.main.core.SdkUtils
import sdk.main.core.Storage
import subscriptions.TopicSubscription
import app.util.ObjectWrapper
import threads.StrictThreadFactory

/**
 * Runs one of several small tasks, selected by [kind], on [target] and [payload].
 */
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    var payload: Any?
) : Runnable {

    /** Same as the primary constructor, but takes the payload before the target. */
    constructor(kind: Int, payload: Any?, target: Any?, swapped: Boolean) : this(kind, target, payload)

    /**
     * Puts the topic set in target and the bridge in payload, which is the layout
     * KIND_TOPIC_UNSUBSCRIBE expects.
     */
    constructor(clientSchedulerBridge: LoadBannersBlock, topics: Set<String>) :
        this(KIND_TOPIC_UNSUBSCRIBE, topics, clientSchedulerBridge)

    /**
     * The logger goes in target and the bridge in payload, as the activity-check branch reads
     * them.
     */
    constructor(clientSchedulerBridge: LoadBannersBlock, logger: MqttLogger) :
        this(KIND_ACTIVITY_CHECK, logger, clientSchedulerBridge)

    /**
     * The topic map goes in target, so the subscribe branch can read both topic names and QoS
     * levels from it.
     */
    constructor(clientSchedulerBridge: LoadBannersBlock, topicMap: Map<String, TopicSubscription>) :
        this(KIND_TOPIC_SUBSCRIBE, topicMap, clientSchedulerBridge)

    /**
     * The continuation goes in target and the future in payload, the reverse of the argument
     * order.
     */
    constructor(futureToObserve: ListenableFuture<*>, continuation: CancellableContinuation<*>) :
        this(KIND_FUTURE_CALLBACK, continuation, futureToObserve)

    /**
     * Each branch casts target and payload to fixed types, so a kind paired with the wrong objects
     * fails with ClassCastException.
     */
    override fun run() {
        when (kind) {
            KIND_POST_EXECUTE -> {
                target as AsyncTaskRunnable
                (target.executor as AsyncTaskExecutor<Any?, Any?>).onPostExecute(payload)
            }
            // Runs the first runnable, then drains the scheduler's queue one item at a time.
            KIND_SINGLE_THREAD -> {
                target as SingleThreadCachedScheduler
                target.tryExecuteRunnable(payload as Runnable)
                while (true) {
                    // Only the removal of the head happens under the queue lock, and the task
                    // itself runs after the lock is released, so other threads can add work while
                    // it runs.
                    synchronized(target.queue) {
                        // On teardown the loop stops at once and leaves the processing flag
                        // unchanged.
                        if (target.isTeardown) {
                            return
                        }
                        // The flag is cleared in the same locked block that finds the queue empty,
                        // so the check and the flag change are one step for any code that locks
                        // the queue.
                        if (target.queue.isEmpty()) {
                            target.isThreadProcessing = false
                            return
                        }
                        target.queue[0].also { target.queue.removeAt(0) }
                    }.let { r ->
                        target.tryExecuteRunnable(r)
                    }
                }
            }
            KIND_RESUME_FAILURE -> {
                (payload as Continuation<Any?>).intercepted()
                    .resumeWith(Result.failure(target as Exception))
            }
            // Completes a suspended coroutine from a future that is expected to be finished
            // already, so the uninterruptible get should not block.
            KIND_FUTURE_CALLBACK -> {
                val future = payload as ListenableFuture<*>
                target as CancellableContinuation<Any?>
                // A cancelled future cancels the continuation with no cause rather than resuming
                // it.
                if (future.isCancelled) {
                    target.cancel(null)
                } else {
                    try {
                        target.resumeWith(Result.success(CompletionListener.getUninterruptibly(future)))
                    } catch (e: ExecutionException) {
                        // The ExecutionException wrapper is removed so the coroutine sees the
                        // original failure, and a missing cause becomes a NullPointerException.
                        val cause = e.cause ?: throw NullPointerException()
                        target.resumeWith(Result.failure(cause))
                    }
                }
            }
            KIND_LIFECYCLE_BIND -> {
                target as ActivityCallbacks
                target.token = payload
            }
            KIND_LIFECYCLE_UNREGISTER -> {
                (payload as Application).unregisterActivityLifecycleCallbacks(target as ActivityCallbacks)
            }
            KIND_APPCOMPAT_RECREATE -> {
                // Only the framework's own "Unable to stop" failure is rethrown; anything else is ignored.
                try {
                    // The reflective stop call with a reason string is used when it exists;
                    // otherwise the three-argument form is called with the same object and flag.
                    val stopWithReason = RecreationHelper.stopWithReasonMethod
                    if (stopWithReason != null) stopWithReason.invoke(payload, target, false, "AppCompat recreation") else RecreationHelper.stopMethod.invoke(
                        payload,
                        target,
                        false
                    )
                } catch (e: RuntimeException) {
                    // The class must be exactly RuntimeException, so a subclass such as
                    // IllegalStateException with the same message is still swallowed.
                    if (e.javaClass == RuntimeException::class.java && (e.message != null && e.message!!.startsWith(
                            "Unable to stop"
                        ))
                    ) {
                        throw e
                    }
                } catch (ignored: Throwable) {
                }
            }
            // Runs a check only while the connection is connected or connecting; otherwise nothing
            // is checked and no next run is scheduled.
            KIND_ACTIVITY_CHECK -> {
                target as MqttLogger
                val schedulerBridge = payload as LoadBannersBlock
                val mqttConnection = schedulerBridge.connection
                if (mqttConnection.isConnected() || mqttConnection.isConnecting()) {
                    try {
                        target.debug("ActivityCheckRunnable", "Checking activity...")
                        // The next run is scheduled only if the check returns normally, because an
                        // exception skips scheduleNext and is only logged.
                        schedulerBridge.checkActivity()
                        schedulerBridge.activityScheduler.scheduleNext()
                    } catch (e: Exception) {
                        target.error("ActivityCheckRunnable", "Exception in ActivityCheckRunnable", e)
                    }
                }
            }
            // Subscribes only when the connection is up and the map is not empty, so no event is
            // posted in other cases.
            KIND_TOPIC_SUBSCRIBE -> {
                val topicMap = target as Map<String, TopicSubscription>
                val mqttConnection = (payload as LoadBannersBlock).connection
                if (mqttConnection.isConnected()) {
                    val eventHandler = mqttConnection.components.eventHandler
                    if (topicMap.isNotEmpty()) {
                        val topics = topicMap.keys.toTypedArray()
                        val qos = IntArray(topicMap.size)
                        var index = 0
                        // The QoS array is filled in values order to line up with the keys array,
                        // for example {a→1, b→0} gives topics [a, b] and qos [1, 0].
                        for (subscription in topicMap.values) {
                            qos[index] = subscription.qosLevel()
                            index++
                        }
                        // The start time is taken before the try so a failure report can include
                        // the elapsed time, in milliseconds, even if subscribe throws at once.
                        val startTime = System.nanoTime()
                        try {
                            mqttConnection.logger.debug("MqttConnectionV2", "Subscribing to topics: " + topicMap.keys)
                            ((eventHandler.callbacks as TaskHolder).payload as EventBus).post(SubscribeEvent(topicMap))
                            // The subscribe event is posted before the client call, so listeners
                            // see the attempt even when the call then fails.
                            mqttConnection.client!!.paho.subscribe(
                                topics,
                                qos,
                                TimedActionListener(startTime),
                                TaskHolder(2, mqttConnection, topicMap, false)
                            )
                        } catch (e: MqttException) {
                            // A client error is reported to the event handler and also passed to
                            // the connection's error handler.
                            val elapsed = System.nanoTime() - startTime
                            eventHandler.onSubscribeFailure(topicMap, e, TimeUnit.NANOSECONDS.toMillis(elapsed))
                            mqttConnection.errorHandler.onError(e, true)
                        } catch (e: IllegalArgumentException) {
                            // A rejected argument is wrapped in an MqttException and reported as a
                            // subscribe failure, but the connection's error handler is not called.
                            val mqttException = MqttException(32204, e)
                            val elapsed = System.nanoTime() - startTime
                            eventHandler.onSubscribeFailure(topicMap, mqttException, TimeUnit.NANOSECONDS.toMillis(elapsed))
                        }
                    }
                }
            }
            // Mirrors the subscribe branch for a set of topic names. Only MqttException is caught
            // here.
            KIND_TOPIC_UNSUBSCRIBE -> {
                val topics = target as Set<String>
                val mqttConnection = (payload as LoadBannersBlock).connection
                if (mqttConnection.isConnected()) {
                    val eventHandler = mqttConnection.components.eventHandler
                    if (topics.isNotEmpty()) {
                        val startTime = System.nanoTime()
                        try {
                            mqttConnection.logger.debug("MqttConnectionV2", "Unsubscribing to topics: " + topics)
                            ((eventHandler.callbacks as TaskHolder).payload as EventBus).post(MqttUnsubscribeAttemptEvent(topics))
                            mqttConnection.client!!.paho.unsubscribe(
                                topics.toTypedArray(),
                                TimedActionListener(startTime),
                                TaskCallback(2, mqttConnection, topics, false)
                            )
                        } catch (e: MqttException) {
                            val elapsed = System.nanoTime() - startTime
                            eventHandler.onUnsubscribeFailure(topics, e, TimeUnit.NANOSECONDS.toMillis(elapsed))
                            mqttConnection.errorHandler.onError(e, true)
                        }
                    }
                }
            }
            KIND_TYPEFACE_LOADED -> {
                // The font callback is read from the wrapper and may be null, in which case the
                // loaded typeface is dropped.
                val holder = payload as ObjectWrapper
                (holder.target as ResourcesCompat.FontCallback?)?.onFontRetrieved(target as Typeface)
            }
            KIND_CONSUMER_ACCEPT -> {
                target as Consumer<Any?>
                target.accept(payload)
            }
            KIND_DELAYED_SCHEDULE -> {
                WorkLogger.get()
                // Hands the stored work spec to the scheduler held by the target action.
                val workItem = payload as WorkSpec
                (target as ShowInfoAction).scheduler.schedule(workItem)
            }
            // Resumes the continuation with Unit on the current thread instead of dispatching it
            // again.
            KIND_RESUME_UNDISPATCHED -> {
                val dispatcher = payload as CoroutineDispatcher
                with(target as CancellableContinuation<Any?>) { dispatcher.resumeUndispatched(Unit) }
            }
            KIND_RESUME_ON_HANDLER -> {
                with(payload as CancellableContinuation<Any?>) { (target as HandlerDispatcher).resumeUndispatched(Unit) }
            }
            KIND_BUS_CACHE -> cacheEntry()
            KIND_SERIAL_RELEASE -> runAndRelease()
            // The payload is replaced by each polled task, so after 16 tasks it already holds the
            // 17th, which runs first when this runnable is dispatched again.
            KIND_CALLBACK_LOOP -> {
                var n = 0
                // Runs at most 16 queued tasks, then re-dispatches itself so other work can run.
                do {
                    try {
                        (payload as Runnable).run()
                    } catch (th: Throwable) {
                        // A failing task is passed to the coroutine exception handler, so the
                        // remaining queued tasks still run.
                        PushButton.handleException(th, EmptyCoroutineContext)
                    }
                    // An empty queue ends the loop without dispatching again.
                    payload = (target as CaptionState).pollTask() ?: return
                } while (++n < 16)
                val eventCoroutine = target as CaptionState
                eventCoroutine.dispatcher.dispatch(eventCoroutine, this)
            }
            KIND_QR_POST_LAYOUT -> {
                target as CodeScanner
                // Applies the saved preview size, autofocus and flash settings before starting the
                // preview, and only if the scanner was started.
                if (target.isStarted) {
                    target.scannerView.setPreviewSize(payload as Point)
                    target.scannerView.setAutoFocusEnabled(target.autoFocusEnabled)
                    target.scannerView.setFlashEnabled(target.flashEnabled)
                    target.startPreview()
                }
            }
            KIND_CARD_REFUND_COMPLETE -> {
                (payload as CancellableContinuation<Unit>).deliver(target as CoroutineDispatcher, Unit)
            }
            KIND_BIOMETRIC_AUTHENTICATE -> {
                target as BiometricFragment
                val viewModel = target.c0
                // The AuthCallback is created only when none is stored yet, so later results reach
                // the same instance.
                if (viewModel.c == null) {
                    viewModel.c = AuthCallback()
                }
                viewModel.c.onAuthenticated(payload as BiometricPrompt.AuthenticationResult)
            }
            KIND_STRICT_MODE_RUN -> {
                target as StrictThreadFactory
                // The policy applies to the current thread and stays set after the task returns,
                // so any network access on this thread from then on ends the process.
                if (target.strictNetwork) {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()
                    )
                }
                // Every failure of the wrapped task, including errors, propagates to the thread.
                try {
                    (payload as Runnable).run()
                } catch (th2: Throwable) {
                    // failures of the wrapped task reach the thread's uncaught handler
                    throw th2
                }
            }
            else -> {
                // Any kind without a branch, including values above 21, is handled as the
                // advertising-ID job with an App payload and a Storage target.
                val app2 = payload as App
                fetchAndCacheAdvertisingId(app2)
            }
        }
    }

    /**
     * Stores the device advertising ID in the storage preferences, and writes an empty value when
     * ad tracking is limited, so no older ID is kept.
     */
    private fun fetchAndCacheAdvertisingId(app2: App) {
        try {
            val limited = SdkUtils.isAdTrackingLimited(app2)
            val storage = target as Storage
            if (limited) {
                storage.preferences.edit().putString("ADVERTISING_ID", "").apply()
            } else {
                val advertisingId = SdkUtils.getAdvertisingId(app2)
                storage.preferences.edit().putString("ADVERTISING_ID", advertisingId)
                    .apply()
            }
        } catch (th: Throwable) {
            // Only the cause's class name is inspected, and the first matching case wins; an
            // exception without a cause is always logged as an error.
            val cause = th.cause
            when {
                cause != null && cause.javaClass.toString()
                    .contains("GooglePlayServicesAvailabilityException") ->
                    SdkLogger.logInfo("[AdvertisingIdAdapter] Advertising ID cannot be determined yet, while caching")
                cause != null && cause.javaClass.toString()
                    .contains("GooglePlayServicesNotAvailableException") ->
                    SdkLogger.logWarning("[AdvertisingIdAdapter] Advertising ID cannot be determined because Play Services are not available, while caching")
                cause != null && cause.javaClass.toString()
                    .contains("java.lang.ClassNotFoundException") && cause.message!!.contains("com.google.android.gms.ads.identifier.AdvertisingIdClient") ->
                    SdkLogger.logWarning("[AdvertisingIdAdapter] Play Services are not available, while caching advertising id")
                else ->
                    SdkLogger.logError("[AdvertisingIdAdapter] Couldn't get advertising ID, while caching", th)
            }
        }
    }

    /**
     * Starts constraint tracking for one work item looked up by its id; items that are missing or
     * have no constraints are skipped.
     */
    private fun cacheEntry() {
        val loadEntry = target as ConstraintScheduler
        val cacheEntry = loadEntry.database.workItemDao.getWorkItem(payload as String)
        if (cacheEntry == null || !cacheEntry.hasConstraints()) return

        // The spec and its tracking job are stored together under the scheduler lock, keyed by
        // generational id, and a second call for the same id replaces both entries.
        synchronized(loadEntry.lock) {
            loadEntry.trackedItems[cacheEntry.generationalId()] = cacheEntry
            val scheduledFuture = loadEntry.constraintsTracker.trackConstraints(
                cacheEntry,
                loadEntry.taskExecutor.dispatcher,
                loadEntry
            )
            loadEntry.trackingJobs[cacheEntry.generationalId()] = scheduledFuture
        }
    }

    /**
     * Runs the wrapped task and then lets the serial executor start its next task.
     */
    private fun runAndRelease() {
        try {
            (target as Runnable).run()
        } finally {
            val serialExecutor = payload as SerialExecutor
            synchronized(serialExecutor.lock) {
                serialExecutor.dispatchNext()
            }
        }
    }

    /**
     * Kinds run from 0 to 21 and each one selects a branch in run(). Any other value reaches the
     * advertising-ID branch.
     */
    companion object {

        const val KIND_POST_EXECUTE = 0
        const val KIND_SINGLE_THREAD = 1
        const val KIND_RESUME_FAILURE = 2
        const val KIND_FUTURE_CALLBACK = 3
        const val KIND_LIFECYCLE_BIND = 4
        const val KIND_LIFECYCLE_UNREGISTER = 5
        const val KIND_APPCOMPAT_RECREATE = 6
        const val KIND_ACTIVITY_CHECK = 7
        const val KIND_TOPIC_SUBSCRIBE = 8
        const val KIND_TOPIC_UNSUBSCRIBE = 9
        const val KIND_TYPEFACE_LOADED = 10
        const val KIND_CONSUMER_ACCEPT = 11
        const val KIND_DELAYED_SCHEDULE = 12
        const val KIND_RESUME_UNDISPATCHED = 13
        const val KIND_RESUME_ON_HANDLER = 14
        const val KIND_BUS_CACHE = 15
        const val KIND_SERIAL_RELEASE = 16
        const val KIND_CALLBACK_LOOP = 17
        const val KIND_QR_POST_LAYOUT = 18
        const val KIND_CARD_REFUND_COMPLETE = 19
        const val KIND_BIOMETRIC_AUTHENTICATE = 20
        const val KIND_STRICT_MODE_RUN = 21
    }
}
