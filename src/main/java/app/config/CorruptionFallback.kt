package app.config

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

/**
 * مقدار جایگزین در صورت بروز [CorruptionException] هنگام خواندن DataStore.
 */
object CorruptionFallback : (CorruptionException) -> Preferences {
    /**
     * Every corruption error is answered with fresh empty (frozen) preferences, so reading the
     * store continues instead of failing.
     */
    override fun invoke(exception: CorruptionException): Preferences {
        return emptyPreferences()
    }


}
