package com.telnorio.ewano.core.data.prefrences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Edit step that stores [value] under [key] in the mutable preferences.
 */
class PutPreferenceEditAlt<T>(
    private val key: Preferences.Key<T>,
    private val value: T
) : suspend (MutablePreferences) -> Unit {
    /**
     * Only mutates the preferences it is handed; nothing is persisted unless this runs inside a
     * data store edit.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[key] = value
    }
}
