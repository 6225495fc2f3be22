package com.telnorio.ewano.core.data.prefrences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * Reads and writes single values of the app's preferences DataStore. The plain read, save and
 * remove wait for the store; the async forms suspend instead.
 */
class DataStorePreferencesImpl(val dataStore: DataStore<Preferences>) : DataStorePreferences {
    val TAG = "DataStorePreferences"

    override fun <T> read(key: Preferences.Key<T>): T? = runBlocking { readAsync(key) }

    override fun <T> save(key: Preferences.Key<T>, value: T) = runBlocking { saveAsync(key, value) }

    override fun <T> remove(key: Preferences.Key<T>) {
        runBlocking { dataStore.edit { it.remove(key) } }
    }

    override suspend fun <T> saveAsync(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    override suspend fun <T> readAsync(key: Preferences.Key<T>): T? = dataStore.data.map { it[key] }.first()
}
