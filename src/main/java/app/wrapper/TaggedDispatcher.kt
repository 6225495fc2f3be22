/*
 * Implements many unrelated callback interfaces in one class (a Retrofit converter, a Glide
 * transcoder and transition factory, AndroidX menu and window-inset callbacks, and paging, topic,
 * scanner and connection-event listeners) and picks its behaviour from the integer kind fixed at
 * construction. Each constructor sets kind and stores in target the object the callbacks act on,
 * and each method casts target back to the type it needs. A method must therefore only be called
 * on an instance whose target has that type. Only build, toString and updateTopics switch on kind
 * themselves. The connection log methods all walk from the handler to its relay, then to the
 * relay's dispatcher, and dispatch a freshly built event there.
 */
package app.wrapper

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.MenuBuilderCallback
import androidx.appcompat.widget.A
import androidx.appcompat.widget.MenuPresenterState
import androidx.appcompat.widget.v
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.coordinatorlayout.widget.n
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.profileinstaller.ProfileInstallReceiver
import cancel.CancelListener
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.manager.RequestManagerFragment
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragment
import common.EventRelay
import common.RunnerState
import common.StateStore
import common.WrappedTransition
import connection.ConnectionEventHandler
import retrofit2.Converter
import drawable.LazyDrawableResource
import com.bumptech.glide.load.engine.Resource
import events.ConnectionEvent
import events.DataEvent
import events.ErrorEvent
import events.EventDispatcher
import events.FailureEvent
import events.MessageEvent
import events.StartEvent
import events.StateEvent
import events.SubscriptionEvent
import handlers.HandlerFactory
import jobs.PendingJob
import kotlinx.coroutines.coroutineScope
import listeners.ConnectionEventListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import okhttp3.ResponseBody
import paging.DiffUpdater
import paging.IdlePageLoadState
import paging.PageLoadStates
import paging.PageLoadType
import paging.PagingController
import paging.PagingDiffer
import paging.RunnerCancelledException
import paging.RunnerHolder
import requests.RequestTreeNode
import retry.SubscriptionRetryConfig
import scanner.ScannerListener
import topics.SubscriptionState
import topics.TopicListener
import topics.TopicObserver
import topics.TopicState
import transition.CrossFadeImageTransition
import transition.NoImageTransition
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.util.Optional
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock

/**
 * Shared callback implementation; [kind] selects the behaviour and [target] holds the object it works on.
 */
open class TaggedDispatcher : ResultListener, Converter<ResponseBody, Any?>, RequestTreeNode, ResourceTranscoder<Bitmap, BitmapDrawable>,
    ConnectionEventListener, TransitionFactory<Drawable>, OnApplyWindowInsetsListener,
    CancelListener, TopicListener, ScannerListener, MenuPresenter.Callback, MenuBuilder.Callback, MenuBuilderCallback {
    /**
     * Set once by a constructor and never changed; build, toString and updateTopics branch on it.
     */
    @JvmField
    val kind: Int
    /**
     * Mutable. build's non-11 branch replaces a null value with a CrossFadeImageTransition and
     * keeps it from then on.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores only kind, leaving target null until something assigns it, for example build's lazy
     * creation.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 18, with a fresh counter that starts at 0 as the target.
     */
    constructor(subscriptionRetryConfig: SubscriptionRetryConfig) {
        this.kind = 18
        target = AtomicInteger(0)
    }

    /**
     * Kind 10; the handler is what every log*Event method walks through to reach its
     * EventDispatcher.
     */
    constructor(connectionEventHandler: ConnectionEventHandler) {
        this.kind = 10
        target = connectionEventHandler
    }

    /**
     * General form that pairs any kind with any target, for example kind 11 with an inner
     * TaggedDispatcher for build, or kind 19 with a StateStore holding a TopicState.
     */
    constructor(key: Any?, kind: Int) {
        this.kind = kind
        this.target = key
    }

    /**
     * The argument becomes kind. A value of 21 stores a Handler on the main looper, and every
     * other value stores a new RunnerState.
     */
    constructor(disposed: Int) {
        this.kind = disposed
        when (disposed) {
            21 -> {
                val mainLooper = Looper.getMainLooper()
                this.target = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // On API 28 and above the handler comes from HandlerFactory.createAsync.
                    HandlerFactory.createAsync(mainLooper)
                } else {
                    // the async Handler constructor is hidden before API 28, so it is reached by reflection
                    try {
                        // Boolean.TYPE matches the primitive boolean parameter of the hidden
                        // constructor, and passing TRUE asks for an asynchronous handler with no
                        // callback.
                        Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE).newInstance(
                            *arrayOf<Any?>(
                                mainLooper,
                                null,
                                java.lang.Boolean.TRUE
                            )
                        )
                    } catch (e: IllegalAccessException) {
                        // If the hidden constructor cannot be found, accessed or instantiated, a
                        // plain Handler on the main looper is used instead.
                        Handler(mainLooper)
                    } catch (e2: InstantiationException) {
                        Handler(mainLooper)
                    } catch (e3: NoSuchMethodException) {
                        Handler(mainLooper)
                    } catch (e4: InvocationTargetException) {
                        // Failures thrown from inside the constructor are unwrapped: a
                        // RuntimeException or Error cause is rethrown as is, and any other cause
                        // is wrapped in a RuntimeException.
                        val cause = e4.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause !is Error) {
                            throw RuntimeException(cause)
                        }
                        throw cause
                    }
                } as Any)
            }
            else -> {
                // Both RunnerHolder references are created with this dispatcher, and a new
                // ReentrantLock is attached to the same state.
                target = RunnerState().apply {
                    val atomicReference = RunnerHolder(this@TaggedDispatcher)
                    this.first = atomicReference
                    val atomicReference2 = RunnerHolder(this@TaggedDispatcher)
                    this.second = atomicReference2
                    val reentrantLock =  ReentrantLock()
                    this.lock = reentrantLock
                }
            }
        }
    }

    constructor(disposed: Boolean) {
        this.kind = 5
        // Kind 5; the PagingController receives this dispatcher and the flag.
        target = PagingController(this, disposed)
    }

    constructor(activity: MainActivity) {
        // Kind 22; the activity is what applyThemeAttribute and applyDefaultTheme act on.
        this.kind = 22
        target = activity
    }

    fun notifyItemRangeChanged(position: Int, count: Int) {
        // Target must be a PagingDiffer whose dispatcher is another TaggedDispatcher holding a
        // DiffUpdater; the change is forwarded to that updater's ListUpdateCallback.
        val dispatcher = (target as PagingDiffer).dispatcher as TaggedDispatcher
        // A count of zero or less sends nothing. For example, (4, 0) is ignored, while (4, 2)
        // reports positions 4 and 5 as changed with a null payload.
        if (count > 0) {
            ((dispatcher.target as DiffUpdater).updateCallback as ListUpdateCallback).onChanged(position, count, null)
        }
    }

    fun notifyItemRangeInserted(position: Int, count: Int) {
        val dispatcher = (target as PagingDiffer).dispatcher as TaggedDispatcher
        // Same guard as for changes: (0, 3) reports three insertions at the front, and (0, 0)
        // reports none.
        if (count > 0) {
            ((dispatcher.target as DiffUpdater).updateCallback as ListUpdateCallback).onInserted(position, count)
        }
    }

    /**
     * Reads the tracker's current state for loadType; if it already equals
     * IdlePageLoadState.INCOMPLETE the method returns without marking or dispatching anything.
     */
    fun setLoadState(loadType: PageLoadType) {
        val idle = IdlePageLoadState.INCOMPLETE
        val differ = target as PagingDiffer
        val tracker = differ.loadStateTracker
        val states = tracker.states
        // A null states object yields null here, which never equals the idle state, so control
        // reaches the !! below, which needs states to be set.
        val current = if (states == null) {
            null
        } else if (loadType == PageLoadType.APPEND) {
            states.append
        } else if (loadType == PageLoadType.PREPEND) {
            states.prepend
        } else {
            // Any load type other than APPEND, PREPEND or REFRESH ends in
            // NoWhenBranchMatchedException.
            if (loadType != PageLoadType.REFRESH) {
                throw NoWhenBranchMatchedException()
            }
            states.refresh
        }
        if (current == idle) {
            return
        }
        // Same tracker read again; changed is set before states is replaced.
        val tracker2 = differ.loadStateTracker
        tracker2.changed = true
        val previous = tracker2.states!!
        // the mask tells which of the three states keep their previous value
        tracker2.states = if (loadType == PageLoadType.APPEND) {
            PageLoadStates.copyWith(previous, 3)
        } else if (loadType == PageLoadType.PREPEND) {
            PageLoadStates.copyWith(previous, 5)
        } else {
            if (loadType != PageLoadType.REFRESH) {
                throw NoWhenBranchMatchedException()
            }
            PageLoadStates.copyWith(previous, 6)
        }
        // Listeners are told only after the new states object is in place.
        tracker2.dispatchChange()
    }

    /**
     * Runs the block inside coroutineScope, so the call returns only after every child coroutine
     * it starts has finished. When the cancellation below is swallowed, the call returns normally;
     * every other exception propagates.
     */
    suspend fun runWithRetry(sessionId: Int, taskDao: suspend () -> Unit) {
        try {
            coroutineScope {
                taskDao()
            }
        } catch (cancelled: RunnerCancelledException) {
            // only a cancellation raised for this runner is swallowed
            if (cancelled.owner !== this) {
                throw cancelled
            }
        }
    }

    /**
     * Switches the activity (kind 22) to the resolved theme. If the attribute does not resolve, or
     * resolves to resource id 0, the current theme stays.
     */
    fun applyThemeAttribute(currentTheme: Resources.Theme, typedValue: TypedValue) {
        if (currentTheme.resolveAttribute(2130969729, typedValue, true)) {
            val backgroundId = typedValue.resourceId
            if (backgroundId != 0) {
                (target as MainActivity).setTheme(backgroundId)
            }
        }
    }

    override fun restartScanner() {
        // Needs a QrScannerFragment target and hands the request straight to it.
        val b1 = target as QrScannerFragment
        b1.restartScanning()
    }

    /**
     * For a submenu, its parent's root menu is closed first; after that the callback held in e,
     * when it is non-null, receives the close as well.
     */
    override fun onCloseMenu(widget: MenuBuilder, offset: Boolean) {
        if (widget is SubMenuBuilder) {
            (widget.parentMenu as MenuBuilder).getRootMenu().close(false)
        }
        val customViewCallback = (target as MenuPresenterState).e
        customViewCallback?.onCloseMenu(widget, offset)
    }

    override fun applyTopicMap(topicMap: LinkedHashMap<String, Int>) {
    }

    /**
     * The ProfileInstallReceiver's result code is set to reason whatever its value.
     */
    override fun onFinished(reason: Int, serializable: Serializable?) {
        if (reason == 6 || reason == 7 || reason == 8) {
            val error = serializable as Throwable?
        }
        (target as ProfileInstallReceiver).setResultCode(reason)
    }

    override fun logErrorEvent(maxMessageHops: Int, messageTypeName: String?, timestamp: Long, rootCause: IOException?, topicId: Long) {
        // The IOException cause is turned into the library's courier exception before being put
        // into the ErrorEvent.
        val connectionEventHandler = ((target as ConnectionEventHandler).relay as EventRelay).dispatcher as EventDispatcher
        val connectionErrorEvent =
            ErrorEvent(maxMessageHops, timestamp, topicId, com.bumptech.glide.CourierErrors.toCourierException(rootCause), messageTypeName)
        connectionEventHandler.dispatch(connectionErrorEvent)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val frameLayout = target as CoordinatorLayout

        // Work happens only when the insets differ from the layout's last ones; equal insets are
        // returned without touching drawing or layout.
        if (frameLayout.lastWindowInsets != insets) {
            frameLayout.n = insets
            val z: Boolean = insets!!.getSystemWindowInsetTop() > 0
            // Setting n above also set the layout's (private) status-bar background flag to z.
            // Drawing is skipped only when there is no top inset and no background, because
            // nothing would be painted.
            val z2: Boolean = !z && frameLayout.background == null
            // For example, a top inset of 0 with a null background gives setWillNotDraw(true),
            // while a 24 px top inset keeps drawing enabled.
            frameLayout.setWillNotDraw(z2)
            val impl = insets
            if (!impl.isConsumed()) {
                val childCount: Int = frameLayout.childCount
                for (i in 0 until childCount) {
                    val child = frameLayout.getChildAt(i)
                    if (child.fitsSystemWindows && (child.layoutParams as CoordinatorLayout.LayoutParams).behavior != null && impl.isConsumed()) {
                        break
                    }
                }
            }
            // A new layout pass is requested only for changed insets; in every case the same
            // insets object is returned.
            frameLayout.requestLayout()
        }
        return insets
    }

    override fun logDataEvent(maxMessageHops: Int, sentTimestamp: Long, receivedTimestamp: Long, rootCause: String?) {
        val connectionEventHandler = ((target as ConnectionEventHandler).relay as EventRelay).dispatcher as EventDispatcher
        // DataEvent takes receivedTimestamp before sentTimestamp, the reverse of the parameter
        // order here.
        val connectionErrorEvent = DataEvent(maxMessageHops, receivedTimestamp, sentTimestamp, rootCause)
        connectionEventHandler.dispatch(connectionErrorEvent)
    }

    override fun logFailureEvent(maxMessageHops: Long, messageSize: Int, rootCause: String?, topicId: Long, sentTimestamp: Throwable?) {
        val connectionEventHandler = ((target as ConnectionEventHandler).relay as EventRelay).dispatcher as EventDispatcher
        // messageSize goes first and maxMessageHops third; the Throwable arriving as sentTimestamp
        // becomes the courier exception.
        val connectionErrorEvent =
           FailureEvent(messageSize, topicId, maxMessageHops, com.bumptech.glide.CourierErrors.toCourierException(sentTimestamp), rootCause)
        connectionEventHandler.dispatch(connectionErrorEvent)
    }

    override fun cancelTask() {
        // Needs a PendingJob target; cancellation is left entirely to the job.
        val job = target as PendingJob
        job.cancel();
    }

    override fun convert(value: ResponseBody): Any? {
        val responseBody = value
        // The delegate converter's result is wrapped in Optional, so a null conversion comes back
        // as Optional.empty rather than null.
        return Optional.ofNullable((target as Converter<ResponseBody, Any?>).convert(responseBody))
    }

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        val presenter = target as MenuPresenterState
        // Returns false without touching y when the submenu is the one held in c. Otherwise the
        // cast needs a SubMenuBuilder, its item id is stored, and the result comes from e, or is
        // false if e is null.
        if (subMenu === presenter.c) {
            return false
        }
        presenter.y = (subMenu as SubMenuBuilder).item.itemId
        val callback = presenter.e
        if (callback != null) {
            return callback.onOpenSubMenu(subMenu)
        }
        return false
    }

    override fun logConnectionEvent(maxMessageHops: Int, sentTimestamp: Long, receivedTimestamp: Long, messageText: String?) {
        val connectionEventHandler = ((target as ConnectionEventHandler).relay as EventRelay).dispatcher as EventDispatcher
        // Unlike DataEvent, ConnectionEvent keeps sentTimestamp before receivedTimestamp.
        val connectionErrorEvent = ConnectionEvent(maxMessageHops, sentTimestamp, receivedTimestamp, messageText)
        connectionEventHandler.dispatch(connectionErrorEvent)
    }

    override fun build(resultType: DataSource?, isFirstResource: Boolean): Transition<Drawable> {
        // Kind 11 builds the inner dispatcher's transition and wraps it with this dispatcher in a
        // WrappedTransition; every other kind chooses a transition from the data source.
        return when (kind) {
            11 -> {
                val transition = (target as TaggedDispatcher).build(resultType, isFirstResource)
                WrappedTransition(this, transition)
            }
            else -> {
                // A resource from MEMORY_CACHE gets NoImageTransition.instance, while any other
                // source, such as REMOTE or DATA_DISK_CACHE, gets the shared cross-fade.
                if (resultType == DataSource.MEMORY_CACHE) {
                    NoImageTransition.instance
                } else {
                    // created lazily and reused afterwards
                    if ((target as CrossFadeImageTransition?) == null) {
                        target = CrossFadeImageTransition()
                    }
                    target as CrossFadeImageTransition
                }
            }
        }
    }

    /**
     * Returns what A's onMenuItemClick reports for the item, or false when A is null.
     */
    override fun onMenuItemSelected(view: MenuBuilder, item: MenuItem): Boolean {
        val actionMenuItemView = target as ActionMenuView
        var z: Boolean = false

        val aActionMenuPresenter = actionMenuItemView.A
        if (aActionMenuPresenter != null) {
            // The listener is the toolbar's: its menu providers are asked in order and the first one
            // that handles the item stops the search; only if none does is the toolbar's own item
            // listener used. The provider list is private in Toolbar, so the listener itself is asked.
            z = aActionMenuPresenter.onMenuItemClick(item)
            return z
        }
        return false
    }

    override fun onScannerClosed() {
        // Needs a QrScannerFragment target and asks it to close the scanner.
        val b1 = target as QrScannerFragment
        b1.closeScanner()
    }

    override fun logMessageEvent(maxMessageHops: Int, sentTimestamp: Long, receivedTimestamp: Long, messageText: String?) {
        val connectionEventHandler = ((target as ConnectionEventHandler).relay as EventRelay).dispatcher as EventDispatcher
        // The four arguments go into MessageEvent in the order they arrive.
        val connectionErrorEvent =
            MessageEvent(maxMessageHops, sentTimestamp, receivedTimestamp, messageText)
        connectionEventHandler.dispatch(connectionErrorEvent)
    }

    override fun logStartEvent() {
        val connectionEventHandler = ((target as ConnectionEventHandler).relay as EventRelay).dispatcher as EventDispatcher
        val connectionErrorEvent = StartEvent()
        // rootCause is cleared explicitly before the event is dispatched.
        connectionErrorEvent.rootCause = null
        connectionEventHandler.dispatch(connectionErrorEvent)
    }

    override fun onResultReceived(position: Int) {
    }

    override fun logStateEvent(maxMessageHops: Int, messageText: String?, sentTimestamp: Long) {
        val connectionEventHandler = ((target as ConnectionEventHandler).relay as EventRelay).dispatcher as EventDispatcher
        val connectionErrorEvent =
           StateEvent(maxMessageHops, messageText, sentTimestamp)
        connectionEventHandler.dispatch(connectionErrorEvent)
    }

    override fun transcode(loadedRenderer: Resource<Bitmap>, topicIdentifier: Options): Resource<BitmapDrawable>? {
        return if (loadedRenderer == null) {
            null
        } else {
            // The bitmap is wrapped together with the Resources held in target, which the cast
            // allows to be null.
            LazyDrawableResource(target as Resources?, loadedRenderer)
        }
    }

    override fun toString(): String {
        val sb: StringBuilder
        // Kinds 6 and 7 append the held fragment, giving text such as
        // "app.wrapper.TaggedDispatcher@1b2c{fragment=...}". Every other kind returns the plain
        // Object form.
        return when(kind) {
            6 -> {
                sb = StringBuilder()
                sb.append(super.toString())
                sb.append("{fragment=")
                sb.append(target as RequestManagerFragment?)
                sb.append("}")
                sb.toString()
            }
            7 -> {
                sb = StringBuilder()
                sb.append(super.toString())
                sb.append("{fragment=")
                sb.append(target as SupportRequestManagerFragment?)
                sb.append("}")
                sb.toString()
            }
            else -> super.toString()
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        // The mode change is passed to the callback held in v only when it is non-null.
        val callback = (target as ActionMenuView).v
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    override fun onPageSelected(position: Int) {
    }

    override fun updateTopics(topics: Set<String>) {
        // Kind 19 expects a TopicState in the store and defers to removeTopics; every other kind
        // expects a SubscriptionState.
        when(kind) {
            19 -> removeTopics(topics)
            else -> {
                val store = target as StateStore
                // Holding the store's monitor keeps the read, replace and notify steps from
                // interleaving with another update on the same store.
                synchronized(store) {
                    val currentState = store.state as SubscriptionState
                    val map = currentState.topicMap
                    val latestState = store.state as SubscriptionState
                    // Removing names that are absent has no effect. For example, {a, b, c} minus
                    // {b, x} leaves {a, c}, and the topic map is carried over unchanged.
                    val remaining = latestState.topics.minus(topics)
                    val newState = SubscriptionState.create(map, remaining)
                    // The state is replaced before the observer runs, so an observer that reads
                    // the store sees the new set.
                    store.state = newState
                    (store.observer as TopicObserver).onTopicsChanged(newState.topics)
                }
            }
        }
    }

    override fun onScrollProgress(progress: Int, state: Float) {

    }

    override fun logSubscriptionEvent(topicId: Int, sentTimestamp: String?, receivedTimestamp: Long) {
        val connectionEventHandler = ((target as ConnectionEventHandler).relay as EventRelay).dispatcher as EventDispatcher
        val connectionErrorEvent =
            SubscriptionEvent(topicId, sentTimestamp, receivedTimestamp)
        connectionEventHandler.dispatch(connectionErrorEvent)
    }

    /**
     * Every attribute is resolved into one shared TypedValue. applyThemeAttribute then resolves
     * its own attribute into that same value and may switch the activity (kind 22) to the theme it
     * finds.
     */
    fun applyDefaultTheme() {
        val value = TypedValue()
        val theme: Resources.Theme = (target as MainActivity).theme
        theme.resolveAttribute(2130970200, value, true)
        if (theme.resolveAttribute(2130970198, value, true)) {
            theme.getDrawable(value.resourceId)
        }

        theme.resolveAttribute(2130969912, value, true)
        applyThemeAttribute(theme, value)
    }

    /**
     * Same steps as the non-19 branch of updateTopics, but the store's state must be a TopicState
     * and the replacement is built with TopicState.create.
     */
    private fun removeTopics(topics: Set<String>) {
        val store = target as StateStore
        synchronized(store) {
            val currentState = store.state as TopicState
            val map = currentState.topicMap
            val latestState = store.state as TopicState
            val remaining = latestState.topics.minus(topics)
            val newState = TopicState.create(map, remaining)
            store.state = newState
            (store.observer as TopicObserver).onTopicsChanged(newState.topics)
        }
    }
}
