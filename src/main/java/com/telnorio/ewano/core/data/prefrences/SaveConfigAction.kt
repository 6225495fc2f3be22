/*
 * Serializes the config entity to JSON with a new Gson and stores the string under the new config
 * key through saveAsync.
 */
package com.telnorio.ewano.core.data.prefrences

import com.telnorio.ewano.core.data.source.entity.config.NewConfigEntity
import com.google.gson.Gson

class SaveConfigAction(
    private val helper: DataStoreHelper,
    private val entity: NewConfigEntity,
) {
    suspend fun execute() {
        helper.saveAsync(
            key = PreferenceKeys.newConfigKey,
            value = Gson().toJson(entity, NewConfigEntity::class.java)
        )
    }
}
