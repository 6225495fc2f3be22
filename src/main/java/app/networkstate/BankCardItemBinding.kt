/*
 * Holds the views of the bank card item layout, tracks the device's network state, and maps
 * positions onto a list of nested adapter wrappers. For tracking, the first addListener reads the
 * current state and starts whichever listener the constructor created for the SDK level: a default
 * network callback or a connectivity broadcast receiver. Updates then reach setState through
 * setCurrentState; setState compares them under the lock and posts changes to the main thread. The
 * adapter methods read the wrapper list from broadcastReceiver, the adapter from context, a
 * reusable result from lock and a holder map from networkCallback.
 */
package app.networkstate

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.state.listener.StateObserver
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.WrapperAndLocalPosition
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.NestedAdapterHolder
import androidx.recyclerview.widget.RecyclerView
import app.concurrent.TaskRunnable
import app.network3.NetworkState
import app.state.StateHolder
import app.transaction.adapter.TransactionItemAdapter
import app.ui.binding.EmptyConsumer
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import java.util.IdentityHashMap
import logging.MqttLogger
import platform.NetworkStateCallback
import platform.SmsRetrieverReceiver

public class BankCardItemBinding : StateHolder {
  // These fields are shared by three roles: the inflated item views,
  // the network state tracker and the adapter wrapper lookup.
  @JvmField public var context: Any? = null
  @JvmField public var logger: Any? = null
  @JvmField public var connectivityManager: Any? = null
  @JvmField public var lock: Any? = null
  @JvmField public var listeners: Any? = null
  @JvmField public var networkCallback: Any? = null
  @JvmField public var broadcastReceiver: Any? = null
  @JvmField public var currentState: Any? = null

  // The tracker role's state, as app.concurrent.TaskRunnable kind 8 reads it.
  override val mCurrentState: Any?
    get() = currentState

  /**
   * In the binding role the root and seven child views go into the shared fields in this order, so
   * mCurrentState then returns the txvDueTime view rather than a NetworkState.
   */
  public constructor(
      root: ViewGroup,
      appInfoLayout: View,
      appLabel: View,
      appSize: View,
      statusLayout: View,
      statusLbl: View,
      statusTitle: View,
      txvDueTime: View
  ) {
    context = root
    logger = appInfoLayout
    connectivityManager = appLabel
    networkCallback = appSize
    broadcastReceiver = statusLayout
    lock = statusLbl
    listeners = statusTitle
    currentState = txvDueTime
  }

  /**
   * In the tracker role the listener set starts empty and the lock is a fresh object. On API 24
   * and later only the network callback is created, and below it only the broadcast receiver, the
   * same split startTracking makes. currentState stays null until the first listener is added.
   */
  public constructor(context: Context, logger: MqttLogger) {
    val buildInfoProvider = EmptyConsumer(15)
    this.context = context
    this.logger = logger
    connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
    lock = Any()
    listeners = LinkedHashSet<StateObserver>()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      networkCallback = NetworkStateCallback(this)
    } else {
      broadcastReceiver = SmsRetrieverReceiver(this)
    }
  }

  /**
   * Leaves every field null, so lock must be set before addListener or setState, whose lock!!
   * throws otherwise.
   */
  public constructor()

  public fun addListener(listener: StateObserver) {
    synchronized(lock!!) {
      val listeners = this.listeners as LinkedHashSet<StateObserver>
      // Only the add that turns an empty set into one listener reads the state and starts
      // tracking. A duplicate listener is not added again, but like every caller it still gets the
      // current state at once, on the calling thread and while the lock is held.
      if (listeners.add(listener) && listeners.size == 1) {
        currentState = readNetworkState()
        val logger = this.logger as MqttLogger
        val simpleName: String = BankCardItemBinding::class.java.simpleName
        val initialState = currentState as NetworkState?
            ?: throw UninitializedPropertyAccessException("lateinit property mCurrentState has not been initialized")
        logger.debug("NetworkStateTracker", String.format("%s: initial state = %s", simpleName, initialState))
        startTracking()
      }
      val state = currentState as NetworkState?
          ?: throw UninitializedPropertyAccessException("lateinit property mCurrentState has not been initialized")
      listener.onStateChanged(state)
    }
  }

  /**
   * Picks PREVENT as soon as one wrapper's c reports PREVENT, or PREVENT_WHEN_EMPTY while that
   * wrapper's e is 0, and ALLOW otherwise. For example, ALLOW followed by PREVENT_WHEN_EMPTY with
   * e 0 gives PREVENT. The adapter is touched only when the result differs from its current
   * policy.
   */
  public fun updateRestorationPolicy() {
    var policy: RecyclerView.Adapter.StateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    for (wrapper in broadcastReceiver as ArrayList<NestedAdapterHolder>) {
      val wrapperPolicy = wrapper.c.stateRestorationPolicy
      if (wrapperPolicy == RecyclerView.Adapter.StateRestorationPolicy.PREVENT ||
          (wrapperPolicy == RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY && wrapper.e == 0)) {
        policy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        break
      }
    }
    val adapter: RecyclerView.Adapter<*> = context as TransactionItemAdapter
    if (policy != adapter.stateRestorationPolicy) {
      adapter.stateRestorationPolicy = policy
      adapter.a_5.g()
    }
  }

  /**
   * Sums e over the wrappers that come before the given one, matched by identity; for e values 3,
   * 5 and 2 and the third wrapper it returns 8. A null or absent wrapper sums the whole list.
   */
  public fun countItemsBefore(wrapper: NestedAdapterHolder?): Int {
    var count = 0
    for (item in broadcastReceiver as ArrayList<NestedAdapterHolder>) {
      if (item === wrapper) {
        break
      }
      count += item.e
    }
    return count
  }

  public fun findPosition(position: Int): WrapperAndLocalPosition {
    var result = lock as WrapperAndLocalPosition
    // The shared instance is reused unless it is already in use.
    if (result.b) {
      result = WrapperAndLocalPosition()
    } else {
      result.b = true
    }
    // Takes each wrapper's e off the position until a wrapper has an e larger than what remains.
    // With e values 3 and 5, position 4 leaves 1 after the first wrapper, so the second wrapper is
    // chosen with local position 1.
    var localPosition = position
    for (wrapper in broadcastReceiver as ArrayList<NestedAdapterHolder>) {
      val itemCount = wrapper.e
      if (itemCount > localPosition) {
        result.c = wrapper
        result.a = localPosition
        break
      }
      localPosition -= itemCount
    }
    // If c is still null after the scan, the call throws, naming the original position.
    if (result.c as NestedAdapterHolder? == null) {
      throw IllegalArgumentException("Cannot find wrapper for " + position)
    }
    return result
  }

  // The tracker's calls under the names platform.NetworkStateCallback and SmsRetrieverReceiver use.
  public fun currentNetworkState(): NetworkState = readNetworkState()

  public fun setCurrentState(newState: NetworkState) {
    setState(newState)
  }

  /**
   * Connected comes from the active NetworkInfo. Validated needs API 23 and the active network's
   * VALIDATED capability, and a SecurityException there is logged and counts as not validated.
   * With no active NetworkInfo both connected and the last flag are false, since that flag is true
   * only for a present, non-roaming network.
   */
  public fun readNetworkState(): NetworkState {
    val connectivityManager = this.connectivityManager as ConnectivityManager
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected
    val isValidated: Boolean
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      isValidated = try {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
      } catch (e: SecurityException) {
        (logger as MqttLogger).warn("NetworkStateTracker", "Unable to validate active network", e)
        false
      }
    } else {
      isValidated = false
    }
    val isMetered = connectivityManager.isActiveNetworkMetered
    val isNotRoaming = activeNetworkInfo != null && !activeNetworkInfo.isRoaming
    return NetworkState(isConnected, isValidated, isMetered, isNotRoaming, activeNetworkInfo)
  }

  public fun requireWrapper(viewHolder: RecyclerView.ViewHolder?): NestedAdapterHolder {
    // IdentityHashMap compares keys by reference, so only the exact holder instance that was
    // stored finds its wrapper; any other holder, or null, throws.
    return (networkCallback as IdentityHashMap<Any?, Any?>).get(viewHolder) as NestedAdapterHolder?
        ?: throw IllegalStateException("Cannot find wrapper for " + viewHolder +
            ", seems like it is not bound by this adapter: " + this)
  }

  public fun setState(newState: NetworkState) {
    synchronized(lock!!) {
      // Throws if no state has been read yet, which in the tracker role means before the first
      // addListener.
      val state = currentState as NetworkState?
          ?: throw UninitializedPropertyAccessException("lateinit property mCurrentState has not been initialized")
      // Equal states are dropped, so only real changes post work. The listener set is copied under
      // the lock and handed with this tracker to a TaskRunnable on the main looper; by the time
      // that runs, mCurrentState may already hold a later state.
      if (state != newState) {
        currentState = newState
        val snapshot = ArrayList(listeners as LinkedHashSet<StateObserver>)
        Handler(Looper.getMainLooper()).post(TaskRunnable(8, snapshot, this))
      }
    }
  }

  public fun startTracking() {
    val logger = this.logger as MqttLogger
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // A failed registration is logged and swallowed, so tracking stays off while addListener
      // still returns normally.
      try {
        logger.debug("NetworkStateTracker", "Registering network callback")
        val connectivityManager = this.connectivityManager as ConnectivityManager
        val callback = networkCallback as NetworkStateCallback?
            ?: throw UninitializedPropertyAccessException("lateinit property mNetworkCallback has not been initialized")
        connectivityManager.registerDefaultNetworkCallback(callback)
      } catch (e: IllegalArgumentException) {
        logger.warn("NetworkStateTracker", "Received exception while registering network callback", e)
      } catch (e: SecurityException) {
        logger.warn("NetworkStateTracker", "Received exception while registering network callback", e)
      }
      return
    }
    logger.debug("NetworkStateTracker", "Registering broadcast receiver")
    val receiver = broadcastReceiver as SmsRetrieverReceiver?
        ?: throw UninitializedPropertyAccessException("lateinit property mBroadcastReceiver has not been initialized")
    // Below API 24 the receiver is registered on the stored context for the connectivity change
    // action.
    val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
    (context as Context).registerReceiver(receiver, filter)
  }

  public companion object {
    @JvmStatic
    public fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?): BankCardItemBinding {
      val layout: Int = R.layout.bank_card_item
      // attachToRoot is false, so parent only supplies layout parameters and the view is not added
      // to it here.
      val rootView: View = layoutInflater.inflate(layout, parent, false)
      // apiImg, imageView6 and timeImg are looked up only so that a missing one fails here; their
      // views are not kept.
      ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.apiImg)
          ?: missing(rootView, R.id.apiImg)
      val appIcon: View = ViewBindings.findChildViewById<View>(rootView, R.id.appIcon)
          ?: missing(rootView, R.id.appIcon)
      EmptyConsumer.bind(appIcon)
      val appInfoLayout: ConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.appInfoLayout)
          ?: missing(rootView, R.id.appInfoLayout)
      val appLabel: TextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.appLabel)
          ?: missing(rootView, R.id.appLabel)
      val appSize: TextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.appSize)
          ?: missing(rootView, R.id.appSize)
      ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.imageView6)
          ?: missing(rootView, R.id.imageView6)
      val statusLayout: ConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.statusLayout)
          ?: missing(rootView, R.id.statusLayout)
      val statusLbl: TextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.statusLbl)
          ?: missing(rootView, R.id.statusLbl)
      val statusTitle: TextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.statusTitle)
          ?: missing(rootView, R.id.statusTitle)
      ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.timeImg)
          ?: missing(rootView, R.id.timeImg)
      val txvDueTime: TextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.txvDueTime)
          ?: missing(rootView, R.id.txvDueTime)
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      val root: ConstraintLayout = rootView as ConstraintLayout
      return BankCardItemBinding(root, appInfoLayout, appLabel, appSize, statusLayout, statusLbl, statusTitle,
          txvDueTime)
    }

    private fun missing(rootView: View, id: Int): Nothing {
      val name: String = rootView.getResources().getResourceName(id)
      val msg: String = "Missing required view with ID: ".plus(name)
      throw NullPointerException(msg)
    }
  }
}
