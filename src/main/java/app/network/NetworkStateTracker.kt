/*
 * Keeps one volatile state slot and one holder whose types depend on which constructor and methods
 * a caller uses: a lazily fetched ConnectivityManager, a set of constraint listeners told of
 * changes, a lazily built Glide disk cache, or an AdaptiveKeepAliveState that tracks keep-alive
 * tuning per network. Each method casts state and holder to the type it expects, so an instance
 * must be used only through the methods that match how it was built, or a ClassCastException
 * follows. The keep-alive methods key saved state by network type and lower-cased name, reload it
 * from SharedPreferences through Gson when the network changes, and write it back in saveState.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import androidx.work.impl.constraints.ConstraintListener
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.bumptech.glide.util.Preconditions
import platform.CaptionCreator
import app.persistence.NetworkStateModel
import app.ui.binding.EmptyAction
import app.util.AdaptiveKeepAliveState
import app.util.ObjectWrapper
import app.work.CharityAmountItemBinding
import keepalive.KeepAlive as KeepAliveConfig
import java.io.File
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet

class NetworkStateTracker {

    /**
     * Shared result slot for every method; volatile so the double-checked locking in the lazy
     * getters makes a fully set value visible to other threads.
     */
    @Volatile var state: Any? = null
    val holder: Any

    constructor(holder: Any) {
        this.holder = holder
    }

    constructor(persistence: CharityAmountItemBinding) {
        this.holder = persistence
        // Same defaults that resetNetworkState writes, with network type -1 and an empty name
        // until updateNetworkName sets them.
        this.state = AdaptiveKeepAliveState(-1, false, 0, 9, 2, -1, "", -1, 0, 0, 0)
    }

    constructor(){
        // Copy-on-write, so updateState can iterate the listeners while others are added or
        // removed without a concurrent-modification failure.
        this.holder = CopyOnWriteArraySet<Any>()
    }

    fun getConnectivityManager(): Any? {

        // Double-checked locking: the outer check skips the lock once the manager is cached, and
        // the inner check stops two threads from both looking it up.
        if (state == null) {
            synchronized(this) {
                if (state == null) {
                    // Holder must be a CaptionCreator; a null service makes checkNotNull throw
                    // before state is set, so the next call tries again.
                    val connectivityManager = (holder as CaptionCreator).context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    Preconditions.checkNotNull(connectivityManager, "Argument must not be null")
                    state = connectivityManager
                }
            }
        }
        return state
    }

    /**
     * Network callback mode 3: stores the new network state and tells each listener (the set the
     * no-argument constructor makes) of a change.
     */
    fun updateState(newState: Any?) {
        // Compared with equals, so listeners hear only of a real change.
        if (state == newState) {
            return
        }
        state = newState
        @Suppress("UNCHECKED_CAST")
        for (listener in holder as Set<ConstraintListener<Any?>>) {
            listener.onConstraintChanged(newState)
        }
    }

    fun getDiskCache(): DiskCache {
        // Same double-checked pattern as getConnectivityManager; the cast throws if state already
        // holds another non-null type.
        if (state as DiskCache? == null) {
            synchronized(this) {
                if (state as DiskCache? == null) {
                    val cacheDir =
                        ((holder as ObjectWrapper).target as CaptionCreator).context.cacheDir
                    val result =
                        if (cacheDir == null) null else File(cacheDir, "image_manager_disk_cache")
                    // The directory must already exist or be creatable; otherwise no disk cache is
                    // built.
                    state = if (result != null && (result.isDirectory || result.mkdirs())) {
                        DiskLruCacheWrapper.create(result, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE.toLong())
                    } else {
                        null
                    }
                }
                // Fallback stored when no cache could be made, so state is non-null and later
                // calls skip the lock.
                if (state as DiskCache? == null) {
                    state = EmptyAction(29)
                }
            }
        }
        return state as DiskCache
    }

    fun getKeyName(): String {
        // For example, type 1 and name "home" give the key "1:home".
        return "${(state as AdaptiveKeepAliveState).currentNetworkType}:${(state as AdaptiveKeepAliveState).currentNetworkName}"
    }

    fun createKeepAlive(): KeepAliveConfig {
        return KeepAliveConfig(
            (state as AdaptiveKeepAliveState).currentNetworkType, (state as AdaptiveKeepAliveState).currentNetworkName,
            (state as AdaptiveKeepAliveState).lastSuccessfulKA
        )
    }

    fun matchesKeepAlive(keepAliveConfig: KeepAliveConfig): Boolean {
        return (keepAliveConfig.networkType == (state as AdaptiveKeepAliveState).currentNetworkType && keepAliveConfig.networkName == (state as AdaptiveKeepAliveState).currentNetworkName
                && keepAliveConfig.keepAliveMinutes == (state as AdaptiveKeepAliveState).currentKA)
    }

    fun updateNetworkName(networkType: Int, networkName: String) {
        val locale = Locale.getDefault()
        // Lower-casing with the default locale makes "Home" and "home" the same network and the
        // same preferences key.
        val toLowerCase = networkName.lowercase(locale)
        if (((state as AdaptiveKeepAliveState).currentNetworkName != toLowerCase) || (state as AdaptiveKeepAliveState).currentNetworkType != networkType) {
            // Clears the previous network's tuning values before the new type and name are copied
            // in.
            resetNetworkState()
            state = (state as AdaptiveKeepAliveState).copy(
                currentNetworkType = networkType,
                currentNetworkName = toLowerCase
            )
            val store = (holder as CharityAmountItemBinding)
            // Built after the copy above, so the key names the new network.
            val stateKey = getKeyName()
            if (store.store.preferences.contains(stateKey)) {
                val jsonState = store.store.preferences.getString(stateKey, "")
                // The upper bound takes retryStatus when it is positive and status otherwise; for
                // example retryStatus 0 and status 9 give 9.
                val cachedState = store.gson.fromJson(jsonState, NetworkStateModel::class.java) as NetworkStateModel
                state = (state as AdaptiveKeepAliveState).copy(
                    lastSuccessfulKA = cachedState.keepAliveMinutes,
                    isOptimalKeepAlive = cachedState.metered,
                    currentUpperBound = if (cachedState.retryStatus() > 0) cachedState.retryStatus() else cachedState.status(),
                    currentStep = cachedState.substate,
                    currentKA = cachedState.keepAliveMinutesLimit,
                    currentKAFailureCount = cachedState.failureCount,
                    probeCount = cachedState.lastCheckedAt,
                    convergenceTime = cachedState.lastUpdatedAt
                )

                // Fall back to the default values when the cached ones are not the expected ones.
                if (cachedState.status() != 9) {
                    // Keeps the loaded keep-alive values and failure count, resetting only the
                    // optimal flag, bound 9, step 2 and both counters.
                    state = (state as AdaptiveKeepAliveState).copy(
                        isOptimalKeepAlive = false,
                        currentUpperBound = 9,
                        currentStep = 2,
                        probeCount = 0,
                        convergenceTime = 0
                    )
                }
                // Unlike the status check, this leaves the loaded upper bound in place.
                if (cachedState.connectionRank() != 1) {
                    state = (state as AdaptiveKeepAliveState).copy(
                        isOptimalKeepAlive = false,
                        currentStep = 2,
                        probeCount = 0,
                        convergenceTime = 0
                    )
                }
            } else {
                // With no saved entry, the new type and name survive, because the reset copies
                // them over.
                resetNetworkState()
            }
        }
    }

    fun resetNetworkState() {
        val current = state as AdaptiveKeepAliveState
        // Positional arguments follow the same order as the keep-alive constructor call.
        state = current.copy(-1, false,
            0, 9, 2, current.currentNetworkType,
            current.currentNetworkName, -1, 0, 0, 0
        )
    }

    fun saveState() {
        val store = (holder as CharityAmountItemBinding)
        val stateKey = getKeyName()
        val model =
            NetworkStateModel((state as AdaptiveKeepAliveState).lastSuccessfulKA,
                (state as AdaptiveKeepAliveState).currentKA,
                (state as AdaptiveKeepAliveState).currentKAFailureCount, (state as AdaptiveKeepAliveState).currentNetworkType,
                (state as AdaptiveKeepAliveState).currentNetworkName, (state as AdaptiveKeepAliveState).currentUpperBound,
                (state as AdaptiveKeepAliveState).currentStep, (state as AdaptiveKeepAliveState).isOptimalKeepAlive,
            (state as AdaptiveKeepAliveState).probeCount, (state as AdaptiveKeepAliveState).convergenceTime)

        val json = store.gson.toJson(model)
        val preferences = store.store.preferences
        // A null result throws before anything is written; apply stores the entry asynchronously.
        if (json == null) {
            throw IllegalArgumentException("This type is not supported")
        }
        preferences.edit().putString(stateKey, json).apply()
    }

}
