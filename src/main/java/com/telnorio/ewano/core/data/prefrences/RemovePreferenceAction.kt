/*
 * Deletes its string key from MutablePreferences supplied by the caller, so the change persists
 * only inside an edit block.
 */
package com.telnorio.ewano.core.data.prefrences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class RemovePreferenceAction(
    private val key: Preferences.Key<String>,
) {
    suspend fun execute(mutablePreferences: MutablePreferences) {
        mutablePreferences.remove(key)
    }
}
