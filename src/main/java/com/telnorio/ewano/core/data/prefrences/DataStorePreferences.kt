/*
 * Declares key-typed read, save and remove over DataStore preferences, in blocking and suspending
 * forms.
 */
package com.telnorio.ewano.core.data.prefrences

import androidx.datastore.preferences.core.Preferences

interface DataStorePreferences {
    fun <T> read(key: Preferences.Key<T>): T?
    fun <T> save(key: Preferences.Key<T>, value: T)
    fun <T> remove(key: Preferences.Key<T>)
    suspend fun <T> saveAsync(key: Preferences.Key<T>, value: T)
    suspend fun <T> readAsync(key: Preferences.Key<T>): T?
}
