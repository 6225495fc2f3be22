package com.telnorio.ewano.core.di

import android.content.Context

import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.a0_2

import c9.H_2
import c9.T_2

import com.bumptech.glide.d_2
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper

import g0.g_2

import kotlinx.coroutines.CoroutineScope

 object DataStoreModule {

    /**
     * Every call creates a new, independent scope, and nothing here ever cancels it.
     */
    fun provideDataStoreScope(): CoroutineScope = CoroutineScope(T_2.b.plus(H_2.c()))

    fun providePreferencesDataStore(
        appContext: Context,
    ): g_2 {
        // corruption handler, migrations, scope, file producer
        return d_2.i(
            a0_2 { emptyPreferences() },
            emptyList(),
            CoroutineScope(T_2.b.plus(H_2.c())),
            { appContext.preferencesDataStoreFile(USER_PREFERENCES_DATA_STORE_NAME) }
        )
    }


    fun provideDataStoreUtil(
        dataStore: g_2,
        scope: CoroutineScope
    ): DataStoreHelper {
        return DataStoreHelper(
            dataStore = dataStore, scope = scope
        )
    }
}
