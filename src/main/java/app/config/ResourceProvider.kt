/*
 * Maps an integer kind to a value built from the context on each invoke call: two kinds give
 * DataStore preference files, the drawable kinds give drawables, and any unlisted kind gives a
 * fallback drawable. Nothing is cached, so every call resolves the value again.
 */
package app.config

import androidx.datastore.preferences.preferencesDataStoreFile
import android.content.Context

/* نگاشت شناسه → منبع. */
class ResourceProvider(private val context: Context, private val kind: Int) : () -> Any {
    /**
     * Kind codes for the primary constructor; invoke picks its branch by matching one of them.
     */
    companion object {
        const val DATASTORE: Int = 0
        const val FIREBASE_SESSION_SETTINGS: Int = 1
        const val DRAWABLE_ERROR: Int = 2
        const val DRAWABLE_PROGRESS: Int = 3

    }

    // Always selects the firebase session settings file
    constructor(context: Context, delegate: Any) : this(context, FIREBASE_SESSION_SETTINGS)

    override fun invoke(): Any =
        when (kind) {
            DATASTORE -> context.preferencesDataStoreFile("ewano_data_store")
            DRAWABLE_ERROR -> context.getDrawable(2131231056)!!
            DRAWABLE_PROGRESS -> context.getDrawable(2131230957)!!
            FIREBASE_SESSION_SETTINGS -> context.preferencesDataStoreFile("firebase_session_settings")
            // Any other kind falls back to this drawable
            else -> context.getDrawable(2131230956)!!
        }
}
