package com.telnorio.ewano.core.data.prefrences

/**
 * Edit step that stores [value] under [key] in the mutable preferences.
 */
class PutPreferenceEditAlt<T>(
    private val key: j0.e_2<T>,
    private val value: T
) : suspend (j0.b_2) -> Unit {
    /**
     * Only mutates the preferences it is handed; nothing is persisted unless this runs inside a
     * data store edit.
     */
    override suspend fun invoke(preferences: j0.b_2) {
        preferences.c(key, value)
    }
}
