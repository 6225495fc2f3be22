package app.work

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Keep-alive persistence that NetworkStateTracker reads and writes: per-network states as JSON
 * ([gson]) in [store]'s preferences.
 */
class CharityAmountItemBinding(@JvmField val store: Store, @JvmField val gson: Gson) {
    class Store(@JvmField val preferences: SharedPreferences)
}
