/*
 * Saves one typed value into the DataStore owned by impl.
 */
package com.telnorio.ewano.core.data.prefrences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

/**
 * Writes [value] under [key] in the data store of [impl].
 */
class PutPreferenceLauncher<T>(
    private val impl: DataStorePreferencesImpl,
    private val key: Preferences.Key<T>,
    private val value: T
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // edit applies the change atomically and suspends until it is persisted, replacing any
        // existing value under key.
        impl.dataStore.edit { preferences ->
            preferences[key] = value
        }
    }
}
