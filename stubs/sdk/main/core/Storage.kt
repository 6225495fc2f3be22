// Stand-in for the InTrack SDK core (push and in-app messaging, not rebuilt): the core's key-value
// store, kept in the app's shared preferences.
package sdk.main.core

import android.content.Context
import android.content.SharedPreferences

class Storage(context: Context) {
    @JvmField
    val preferences: SharedPreferences = getPreferences(context)

    companion object {
        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences("intrack_storage", Context.MODE_PRIVATE)
    }
}
