package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Builds the older version's preferences (`SharedPrefOld`): the context's private preferences file
 * of the given name. Its one caller passes null as the third argument, so that is all it takes.
 */
class PreferencesBuilder(private var context: Context, private val name: String, @Suppress("UNUSED_PARAMETER") none: Nothing?) {
    fun withContext(context: Context): PreferencesBuilder = apply { this.context = context }

    fun build(): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
