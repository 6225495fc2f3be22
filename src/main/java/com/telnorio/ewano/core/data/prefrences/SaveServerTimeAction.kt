/*
 * Stores the ServerTimeEntity as a JSON string under the server date-time preference key.
 */
package com.telnorio.ewano.core.data.prefrences

import com.telnorio.ewano.core.data.source.entity.device.ServerTimeEntity
import com.google.gson.Gson

class SaveServerTimeAction (
    private val preferencesStorage: DataStoreHelper,
    private val serverTimeEntity: ServerTimeEntity
) {

    /**
     * Unlike the other save actions, this one writes through saveAsync rather than save.
     */
    suspend operator fun invoke(){
        preferencesStorage.saveAsync(
            key = PreferenceKeys.serverDateTimeKey,
            value = Gson().toJson(serverTimeEntity, ServerTimeEntity::class.java)
        )

    }
}
