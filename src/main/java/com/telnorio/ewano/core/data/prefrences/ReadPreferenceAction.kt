package com.telnorio.ewano.core.data.prefrences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ReadPreferenceAction(
    private val store: DataStorePreferencesImpl,
    private val key: Preferences.Key<String>,
) {

    /**
     * Reads the data flow twice; each first() takes only the current snapshot.
     */
    suspend fun execute(): Any {

        store.TAG
        // Debug text with the first stored value; it is built but never logged
        StringBuilder("read: data : ").append(store.dataStore.data.map { it[key] }.first()).append(' ')
        // A missing key yields an empty string, so the result is never null.
        return store.dataStore.data.map { it[key] ?: "" }.first()
    }
}
