/*
 * Opens a DataStore edit on the store and hands the mutable preferences to RemovePreferenceAction
 * to drop the key.
 */
package com.telnorio.ewano.core.data.prefrences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class RemovePreferenceEditAction(
    private val store: DataStorePreferencesImpl,
    private val key: Preferences.Key<String>,
) {
    suspend fun execute() {
        // edit suspends until the new preferences are written.
        store.dataStore.edit {
            RemovePreferenceAction(
                key
            ).execute(it)
        }
    }
}
