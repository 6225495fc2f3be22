/*
 * Stores the given flag under the hider mode key through DataStoreHelper.save.
 */
package com.telnorio.ewano.core.data.prefrences

class SaveBooleanAction(
    private val helper: DataStoreHelper,
    private val value : Boolean,
) {

    suspend fun execute() {
        helper.save(
            key = PreferenceKeys.hiderModeKey,
            value = value,
        )
    }
}
