/*
 * Stores the given integer as the theme code through DataStoreHelper.save.
 */
package com.telnorio.ewano.core.data.prefrences

class SaveIntAction(
    private val helper: DataStoreHelper,
    private val value: Int,
) {
    suspend fun execute() {
        helper.save(
            key = PreferenceKeys.ewanoThemeCodeKey,
            value = value
        )
    }
}
