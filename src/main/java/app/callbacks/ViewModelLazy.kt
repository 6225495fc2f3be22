/*
 * Gives one class five untyped slots, and the constructor that runs decides what they hold: views
 * of an inflated layout, network-tracking objects, producers for a lazily created ViewModel, a
 * shared-flow pipeline, lists for a motion layout, or a platform notification builder filled from
 * a compat builder. Each member reads the slots in the shape one constructor leaves them. value
 * expects the four-producer constructor, getNetworkState expects the network constructor, and the
 * view getters expect a view constructor. The companion inflates a layout into a view-holding
 * instance and registers a shared-value listener.
 */
package app.callbacks

import android.app.Notification
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.collection.ArraySet
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.network3.NetworkState
import androidx.core.app.NotificationCompat
import app.ui.base.NotificationApi23Helper
import app.ui.base.NotificationApi24Helper
import app.ui.base.NotificationApi26Helper
import app.ui.base.NotificationApi28Helper
import app.ui.base.NotificationApi29Helper
import app.ui.base.NotificationApi31Helper
import app.ui.base.NotificationBuilder
import app.ui.binding.NetworkUtils
import app.ui.binding.SharedValuesCallback
import app.ui.binding.ViewModelResolver
import androidx.viewbinding.ViewBindings
import connectivity.NetworkChangeCallback
import connectivity.NetworkStateSnapshot
import handlers.JobCompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import logging.MqttLogger
import motion.SharedValueTrigger
import mqtt.AndroidMqttClient
import network.NetworkStateTracker
import java.lang.ref.WeakReference
import kotlin.reflect.KClass

/**
 * Lazy is implemented through value and isInitialized, and both depend on cachedValue.
 */
class ViewModelLazy : Lazy<Any> {
    /**
     * In the ViewModel case this holds the created instance, and null means it has not been
     * created yet. The other constructors put their last argument or their result object here.
     */
    @JvmField
    var cachedValue: Any? = null

    /**
     * Every constructor sets this slot, and its type depends on the constructor: a view, logger,
     * KClass, processor, motion layout or context.
     */
    @JvmField
    val context: Any?

    @JvmField
    val builder: Any?

    @JvmField
    var source: Any? = null

    /**
     * Depending on the constructor, this holds a view, the network callback, the extras producer,
     * the collection job or the notification's content view.
     */
    @JvmField
    var extras: Any? = null

    /** The view constructors' root and its four children, in lookup order. */
    val root: Any? get() = context
    /**
     * These getters read the slots directly, so they return views only after a view constructor.
     * Their order matches the argument order of the five-view constructor.
     */
    val firstView: Any? get() = builder
    val secondView: Any? get() = source
    val thirdView: Any? get() = extras
    val fourthView: Any? get() = cachedValue

    constructor(context: View, builder: View, source: View, extras: View, cachedValue: View) {
        this.context = context
        this.builder = builder
        this.source = source
        this.extras = extras
        this.cachedValue = cachedValue
    }

    constructor(
        parent: ViewGroup,
        context: View,
        builder: View,
        source: View,
        extras: View,
        cachedValue: View
    ) {
        // Fills the slots in the same order as the five-view constructor, so the getters behave
        // the same way.
        this.context = context
        this.builder = builder
        this.source = source
        this.extras = extras
        this.cachedValue = cachedValue
    }

    constructor(
        logger: MqttLogger,
        androidMqttClient: AndroidMqttClient,
        networkUtils: NetworkUtils,
        networkStateTracker: NetworkStateTracker
    ) {
        context = logger
        builder = androidMqttClient
        source = networkStateTracker
        // The callback is built with this instance and 0 before cachedValue is assigned, so
        // cachedValue is still null at that point.
        extras = NetworkChangeCallback(this, 0)
        // Seeds cachedValue with the tracker's current state, which getNetworkState casts to
        // NetworkState.
        cachedValue = networkStateTracker.currentState()
    }

    /**
     * Stores the ViewModel class and three producer functions. cachedValue stays null, so the
     * first read of value creates the ViewModel.
     */
    constructor(viewModelClass: KClass<*>, storeProducer: Function0<*>, factoryProducer: Function0<*>, extrasProducer: Function0<*>) {
        context = viewModelClass
        builder = storeProducer
        source = factoryProducer
        extras = extrasProducer
    }

    constructor(src: Flow<*>, scope: CoroutineScope) {
        context = SuspendingProcessor(0)
        // Replays the latest value to each new subscriber and has a buffer of Int.MAX_VALUE extra
        // slots. Under SUSPEND, emitters wait only after that buffer is full.
        val sharedFlow = MutableSharedFlow<Any?>(1, Int.MAX_VALUE, BufferOverflow.SUSPEND)
        builder = sharedFlow
        // Wraps the shared flow so the handler runs, with this instance, every time a collector
        // subscribes.
        val sharedFlowCollector: Any = sharedFlow.onSubscription(SubscriptionHandler(this, null))
        source = sharedFlowCollector
        // With LAZY start, collecting src does not begin until something starts or joins the job
        // stored in extras.
        val job = scope.launch(start = CoroutineStart.LAZY, block = SourceCollector(src, this, null))
        // The handler is attached before the job is stored. It runs when the job finishes
        // normally, fails or is cancelled.
        job.invokeOnCompletion(JobCompletionHandler(this, 1))
        extras = job
        // Exposes a channel-backed flow whose producer receives this instance.
        cachedValue = ChannelBackedFlow(DownstreamProducer(this, null))
    }

    /**
     * Puts two empty lists in builder and cachedValue and keeps the motion layout in context.
     * source and extras stay null.
     */
    constructor(context: MotionLayout) {
        builder = ArrayList<Any>()
        cachedValue = ArrayList<Any>()
        this.context = context
    }

    constructor(notificationBuilder: NotificationBuilder) {
        var iconCompact: IconCompat?
        var asList: ArrayList<String>?
        ArrayList<Any>()
        // cachedValue collects the compat builder's extras and the car extensions while this
        // constructor runs.
        this.cachedValue = Bundle()
        this.source = notificationBuilder
        this.context = notificationBuilder.context
        var i = Build.VERSION.SDK_INT
        // On API 26 and up the platform builder is created with the channel id. Older releases use
        // the builder that takes only a context.
        if (i >= Build.VERSION_CODES.O) {
            this.builder = NotificationApi26Helper.createBuilder(this.context as Context, notificationBuilder.channelId)
        } else {
            this.builder = Notification.Builder(notificationBuilder.context)
        }
        // Copies fields from the compat builder's base notification. Each flag setter below tests
        // one bit of notification.flags and turns its option on when that bit is set.
        val notification = notificationBuilder.notification
        (this.builder as Notification.Builder)
            .setWhen(notification.`when`)
            .setSmallIcon(notification.icon, notification.iconLevel)
            .setContent(notification.contentView)
            .setTicker(notification.tickerText, null)
            .setVibrate(notification.vibrate)
            .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
            .setOngoing((notification.flags and 2) != 0)
            .setOnlyAlertOnce((notification.flags and 8) != 0)
            .setAutoCancel((notification.flags and 16) != 0)
            .setDefaults(notification.defaults)
            .setContentTitle(notificationBuilder.contentTitle)
            .setContentText(notificationBuilder.contentText)
            .setContentInfo(null)
            .setContentIntent(notificationBuilder.contentIntent)
            .setDeleteIntent(notification.deleteIntent)
            .setFullScreenIntent(null, (notification.flags and 128) != 0)
            .setNumber(notificationBuilder.number)
            .setProgress(0, 0, false)
        // API 23 and up receive the large icon as an Icon built with the context, and older
        // releases receive its bitmap. A null large icon passes null on either path.
        if (i >= Build.VERSION_CODES.M) {
            val treeBuilder = this.builder as Notification.Builder
            iconCompact = notificationBuilder.largeIcon
            NotificationApi23Helper.setLargeIcon(treeBuilder, iconCompact?.toIcon(this.context as Context))
        } else {
            val treeBuilder = this.builder as Notification.Builder
            iconCompact = notificationBuilder.largeIcon
            treeBuilder.setLargeIcon(iconCompact?.bitmap)
        }
        (this.builder as Notification.Builder)
            .setSubText(null)
            .setUsesChronometer(false)
            .setPriority(notificationBuilder.priority)
        // Rebuilds each visible compat action as a platform action and adds it to the builder.
        val actionIterator = notificationBuilder.actions.iterator()
        while (actionIterator.hasNext()) {
            val notificationAction = actionIterator.next() as NotificationCompat.Action
            val actionVersion = Build.VERSION.SDK_INT
            iconCompact = notificationAction.getIconCompat()
            val actionPendingIntent = notificationAction.actionIntent
            val actionTitle = notificationAction.title
            // API 23 and up use the icon-based action builder. Older releases use the icon's
            // resource id, or 0 when there is no icon.
            val actionRemote: Notification.Action.Builder = if (actionVersion >= Build.VERSION_CODES.M) {
                val iconCompat = iconCompact
                NotificationApi23Helper.createActionBuilder(iconCompat?.toIcon(null), actionTitle, actionPendingIntent)
            } else {
                val iconCompat = iconCompact
                Notification.Action.Builder(iconCompat?.resId ?: 0, actionTitle, actionPendingIntent)
            }
            val bundleData = notificationAction.extras
            // Copies the action's extras into a new Bundle, so the keys written below do not
            // change the compat action's own bundle.
            val extraBundle = if (bundleData != null) Bundle(bundleData) else Bundle()
            val allowGeneratedReplies = notificationAction.allowGeneratedReplies
            // These flags are always written into the action extras. They are also set natively
            // where the release supports them: N for generated replies, and P, Q and S for the
            // later helpers.
            extraBundle.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies)
            if (actionVersion >= Build.VERSION_CODES.N) {
                NotificationApi24Helper.setAllowGeneratedReplies(actionRemote, allowGeneratedReplies)
            }
            extraBundle.putInt("android.support.action.semanticAction", 0)
            if (actionVersion >= Build.VERSION_CODES.P) {
                NotificationApi28Helper.setSemanticAction(actionRemote)
            }
            if (actionVersion >= Build.VERSION_CODES.Q) {
                NotificationApi29Helper.setContextual(actionRemote)
            }
            if (actionVersion >= Build.VERSION_CODES.S) {
                NotificationApi31Helper.setAuthenticationRequired(actionRemote)
            }
            extraBundle.putBoolean("android.support.action.showsUserInterface", notificationAction.showsUserInterface)
            // The extras are attached before build so that the built action carries them.
            actionRemote.addExtras(extraBundle)
            val builtAction = actionRemote.build()
            (this.builder as Notification.Builder).addAction(builtAction)
        }
        // Merges the compat builder's extras into cachedValue. A null bundle leaves cachedValue
        // empty.
        val extrasBundle = notificationBuilder.extras
        if (extrasBundle != null) {
            (this.cachedValue as Bundle).putAll(extrasBundle)
        }
        i = Build.VERSION.SDK_INT
        // Stores the custom content view in extras, and the API 24 branch below uses the same
        // view.
        this.extras = notificationBuilder.contentView
        (this.builder as Notification.Builder).setShowWhen(notificationBuilder.showWhen)
        (this.builder as Notification.Builder).setLocalOnly(notificationBuilder.localOnly)
        (this.builder as Notification.Builder).setGroup(null)
        (this.builder as Notification.Builder).setSortKey(null)
        (this.builder as Notification.Builder).setGroupSummary(false)
        (this.builder as Notification.Builder).setCategory(null)
        (this.builder as Notification.Builder).setColor(notificationBuilder.color)
        (this.builder as Notification.Builder).setVisibility(notificationBuilder.visibility)
        (this.builder as Notification.Builder).setPublicVersion(null)
        (this.builder as Notification.Builder).setSound(notification.sound, notification.audioAttributes)
        asList = notificationBuilder.people as ArrayList<String>?
        val personList = notificationBuilder.persons
        // Below API 28, persons are turned into a list that is combined with the people list.
        if (i < Build.VERSION_CODES.P) {
            val personEdited: ArrayList<String>?
            if (personList == null) {
                personEdited = null
            } else {
                personEdited = ArrayList(personList.size)
                val personIterator = personList.iterator()
                // person entries cannot be converted on this path
                if (personIterator.hasNext()) {
                    personIterator.next()!!.javaClass
                    throw ClassCastException()
                }
            }
            // If that list exists, it either replaces a null people list or is merged with it
            // through an ArraySet, so a name that appears in both is added only once.
            if (personEdited != null) {
                asList = if (asList == null) {
                    personEdited
                } else {
                    ArrayList<String>(ArraySet<String>(personEdited.size + asList.size).apply {
                        addAll(personEdited)
                        addAll(asList)
                    })
                }
            }
        }
        // Adds each remaining name to the platform builder. A null or empty list adds nothing.
        if (asList != null && !asList.isEmpty()) {
            val personIterator = asList.iterator()
            while (personIterator.hasNext()) {
                val p = personIterator.next()
                (this.builder as Notification.Builder).addPerson(p)
            }
        }
        // Stores invisible actions under the car extensions key, with one bundle per action keyed
        // by its position as a string. For example, the third action is stored under "2".
        if (notificationBuilder.invisibleActions.size > 0) {
            var innerBundle = notificationBuilder.extras
            if (innerBundle == null) {
                // Creates the compat extras bundle when it is missing, so the car extensions can
                // be written back to it below.
                innerBundle = Bundle()
                notificationBuilder.extras = innerBundle
            }
            var carExtrasBundle = innerBundle.getBundle("android.car.EXTENSIONS")
            if (carExtrasBundle == null) {
                carExtrasBundle = Bundle()
            }
            // The copy is taken before the action bundles are added, and both bundles receive
            // them. The original goes into the compat builder's extras and the copy goes into
            // cachedValue.
            val updatedCarExtrasBundle = Bundle(carExtrasBundle)
            val invisibleBundle = Bundle()
            for (idx in 0 until notificationBuilder.invisibleActions.size) {
                val idxKey = idx.toString()
                val notificationObject = notificationBuilder.invisibleActions.get(idx) as NotificationCompat.Action
                val actionBundle = Bundle()
                iconCompact = notificationObject.getIconCompat()
                // Stores the icon as a resource id, using 0 when there is no icon. The semantic
                // action is 0, as it is for visible actions.
                actionBundle.putInt("icon", iconCompact?.resId ?: 0)
                actionBundle.putCharSequence("title", notificationObject.title)
                actionBundle.putParcelable("actionIntent", notificationObject.actionIntent)
                val provideExtras = notificationObject.extras
                val actionExtrasBundle = if (provideExtras != null) Bundle(provideExtras) else Bundle()
                actionExtrasBundle.putBoolean("android.support.allowGeneratedReplies", notificationObject.allowGeneratedReplies)
                actionBundle.putBundle("extras", actionExtrasBundle)
                actionBundle.putParcelableArray("remoteInputs", null)
                actionBundle.putBoolean("showsUserInterface", notificationObject.showsUserInterface)
                actionBundle.putInt("semanticAction", 0)
                invisibleBundle.putBundle(idxKey, actionBundle)
            }
            carExtrasBundle.putBundle("invisible_actions", invisibleBundle)
            updatedCarExtrasBundle.putBundle("invisible_actions", invisibleBundle)
            val finalBundle = notificationBuilder.extras
            if (finalBundle == null) {
                notificationBuilder.extras = Bundle()
            }
            val finalRef = notificationBuilder.extras
            finalRef!!.putBundle("android.car.EXTENSIONS", carExtrasBundle)
            (this.cachedValue as Bundle).putBundle("android.car.EXTENSIONS", updatedCarExtrasBundle)
        }
        i = Build.VERSION.SDK_INT
        // On API 24 and up the compat extras become the builder's extras. Then the remote input
        // history is set and, if present, the custom content view.
        if (i >= Build.VERSION_CODES.N) {
            val extrasp = notificationBuilder.extras
            (this.builder as Notification.Builder).setExtras(extrasp)
            NotificationApi24Helper.setRemoteInputHistory(this.builder as Notification.Builder)
            var remoteCustomView = notificationBuilder.contentView
            if (remoteCustomView != null) {
                NotificationApi24Helper.setCustomContentView(this.builder as Notification.Builder, remoteCustomView)
            }
        }
        if (i >= Build.VERSION_CODES.O) {
            NotificationApi26Helper.setBadgeIconType(this.builder as Notification.Builder)
            NotificationApi26Helper.setSettingsText(this.builder as Notification.Builder)
            NotificationApi26Helper.setShortcutId(this.builder as Notification.Builder)
            NotificationApi26Helper.setTimeoutAfter(this.builder as Notification.Builder)
            NotificationApi26Helper.setGroupAlertBehavior(this.builder as Notification.Builder)
            val channelId = notificationBuilder.channelId
            // On API 26 and up with a non-empty channel id, sound, defaults, lights and vibration
            // are cleared on the builder, which leaves them to the channel.
            if (!TextUtils.isEmpty(channelId)) {
                (this.builder as Notification.Builder).setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null)
            }
        }
        if (i >= Build.VERSION_CODES.P) {
            val extrasIterator = personList!!.iterator()
            if (extrasIterator.hasNext()) {
                extrasIterator.next()!!.javaClass
                throw ClassCastException()
            }
        }
        // API 29 and up apply the system contextual-actions setting and the bubble metadata last.
        if (i >= Build.VERSION_CODES.Q) {
            NotificationApi29Helper.setAllowSystemGeneratedContextualActions(
                this.builder as Notification.Builder,
                notificationBuilder.allowSystemGeneratedContextualActions
            )
            NotificationApi29Helper.setBubbleMetadata(this.builder as Notification.Builder)
        }
    }

    /**
     * Reads the state stored by the network constructor and packs connectivity, validation and a
     * connection class as a Short. The class is 1 when the type is 1, and otherwise a bucket from
     * the subtype: 2, 3 or 4. Subtype 0, or any subtype not listed, stays 0. For example, type 0
     * with subtype 13 gives 4.
     */
    fun getNetworkState(): NetworkStateSnapshot {
        val actualNetwork = cachedValue as NetworkState
        val sauce = actualNetwork.isConnected
        val sauce2 = actualNetwork.netInfo
        var sauce3: Int
        // Network info that is null or not connected gives -1, even when the state's own
        // isConnected is true.
        if (sauce2 != null && sauce2.isConnected) {
            val sauce4 = sauce2.type
            sauce3 = 0
            if (sauce4 == 1) {
                sauce3 = 1
            } else {
                when (sauce2.subtype) {
                    1, 2, 4, 7, 11, 16 -> sauce3 = 2
                    3, 5, 6, 8, 9, 10, 12, 14, 15 -> sauce3 = 3
                    13 -> sauce3 = 4
                    0 -> sauce3 = 0
                }
            }
        } else {
            sauce3 = -1
        }
        val sauce5 = actualNetwork.isValidated
        val sauce6 = sauce3.toShort()
        return NetworkStateSnapshot(sauce, sauce5, sauce6)
    }

    /**
     * On the first read this calls the three producers to get a store, a factory and extras,
     * resolves the ViewModel under a key built from the class name, and caches it. Later reads
     * return the cached instance without calling the producers again.
     */
    override val value: Any
        get() {
            val storedValue = cachedValue as ViewModel?
            if (storedValue == null) {
                val store = (builder as Function0<*>).invoke() as ViewModelStore
                val factory = (source as Function0<*>).invoke() as ViewModelProvider.Factory
                val creationExtras = (extras as Function0<*>).invoke() as CreationExtras
                val sauce = ViewModelResolver(store, factory, creationExtras)
                // A class with no qualified name throws before any ViewModel is resolved.
                val destType = context as KClass<*>
                val className = destType.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key is the default-key prefix followed by the qualified name. For example,
                // com.example.Foo gives
                // androidx.lifecycle.ViewModelProvider.DefaultKey:com.example.Foo.
                val cacheName = "androidx.lifecycle.ViewModelProvider.DefaultKey:$className"
                val viewModel = sauce.get(destType, cacheName)
                // Once this is cached, isInitialized returns true and the producers are not called
                // again.
                cachedValue = viewModel
                return viewModel
            }
            return storedValue
        }

    /**
     * Returns true whenever cachedValue is non-null, and in the ViewModel case that means the
     * ViewModel has been created.
     */
    override fun isInitialized(): Boolean {
        return cachedValue != null
    }

    companion object {
        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?,
        ): ViewModelLazy {
            // Inflates the layout without attaching it to the parent, then looks up four children
            // in order. extrasCheckId follows the id being checked, so the exception names the
            // first child that is missing.
            val parentView = inflater.inflate(2131558777, parent, false)
            val rmChargeId = ViewBindings.findChildViewById<View>(parentView, 2131362149)
            var extrasCheckId = 2131362149
            if (rmChargeId != null) {
                extrasCheckId = 2131362202
                val rmAutoChargeId = ViewBindings.findChildViewById<View>(parentView, 2131362202)
                if (rmAutoChargeId != null) {
                    extrasCheckId = 2131362464
                    val checkboxOptId = ViewBindings.findChildViewById<View>(parentView, 2131362464)
                    if (checkboxOptId != null) {
                        extrasCheckId = 2131364112
                        val surChargeIdlId = ViewBindings.findChildViewById<View>(parentView, 2131364112)
                        if (surChargeIdlId != null) {
                            // The root must be a LinearLayout and the third child an
                            // AppCompatCheckBox, and any other type fails the cast here.
                            return ViewModelLazy(parentView as LinearLayout, rmChargeId, rmAutoChargeId, checkboxOptId as AppCompatCheckBox, surChargeIdlId)
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. The resource name of the id that failed
            // goes into the message.
            val resname = parentView.getResources().getResourceName(extrasCheckId)
            throw NullPointerException("Missing required view with ID: ".plus(resname))
        }

        @JvmStatic
        fun registerSharedValue(trigger: SharedValueTrigger) {
            // Adds a listener built with 7 to ConstraintLayout's shared values, keyed by the
            // trigger's shared value id.
            val sharedValues = ConstraintLayout.getSharedValues()
            val valueId = trigger.sharedValueId
            val listener = SharedValuesCallback(7)
            sharedValues.addListener(valueId, listener)
        }
    }
}
