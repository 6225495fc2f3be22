/*
 * Builds the preferences DataStore for user preferences and wraps it in a DataStoreHelper. The
 * outputs of providePreferencesDataStore and provideDataStoreScope are the inputs to
 * provideDataStoreUtil.
 */
package com.telnorio.ewano.core.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

 /**
  * Renaming this points at a different file, so values already stored would not be read.
  */
 private const val USER_PREFERENCES_DATA_STORE_NAME = "user_preferences"

 object DataStoreModule {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the rest of the scope.
     */
    fun provideDataStoreScope(): CoroutineScope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))

    /**
     * A corrupt file is replaced with empty preferences instead of failing. There are no
     * migrations, and the DataStore runs in its own IO scope, separate from provideDataStoreScope.
     */
    fun providePreferencesDataStore(
        appContext: Context,
    ): DataStore<Preferences> {
        // corruption handler, migrations, scope, file producer
        return PreferenceDataStoreFactory.create(
            ReplaceFileCorruptionHandler { emptyPreferences() },
            emptyList(),
            CoroutineScope(Dispatchers.IO.plus(SupervisorJob())),
            { appContext.preferencesDataStoreFile(USER_PREFERENCES_DATA_STORE_NAME) }
        )
    }


    fun provideDataStoreUtil(
        dataStore: DataStore<Preferences>,
        scope: CoroutineScope
    ): DataStoreHelper {
        return DataStoreHelper(
            dataStore = dataStore, scope = scope
        )
    }
}
