// Stand-in for the InTrack SDK core (push and in-app messaging, not rebuilt): the core's key-value
// store, the messaging preferences file that the events module reads its cached push events from.
package sdk.main.core

import android.content.Context
import android.content.SharedPreferences

class Storage(context: Context) {
    @JvmField
    val preferences: SharedPreferences = getPreferences(context)

    companion object {
        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences("ir.[Intrack].android.api.messaging", Context.MODE_PRIVATE)

        /** Adds the value to the set kept under the key (the cached events are read back as string sets). */
        @JvmStatic
        fun saveString(context: Context, key: String, value: String) {
            val preferences = getPreferences(context)
            val values = HashSet(preferences.getStringSet(key, emptySet())!!)
            values.add(value)
            preferences.edit().putStringSet(key, values).apply()
        }
    }
}
