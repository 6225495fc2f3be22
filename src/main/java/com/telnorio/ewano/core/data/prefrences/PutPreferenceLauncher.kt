package com.telnorio.ewano.core.data.prefrences

/**
 * Writes [value] under [key] in the data store of [impl].
 */
class PutPreferenceLauncher<T>(
    private val impl: DataStorePreferencesImpl,
    private val key: j0.e_2<T>,
    private val value: T
) : suspend (c9.C) -> Unit {
    /**
     * Each call issues one edit transaction on the data store, so repeated launches write the same
     * value again rather than batching.
     */
    override suspend fun invoke(scope: c9.C) {
        impl.dataStore.a(j0.g_2({ preferences ->
            preferences.c(key, value)
        }, null))
    }
}
