/*
 * Serializes the whole configuration entity to JSON and stores it under the configuration key,
 * waiting on the suspending save.
 */
package com.telnorio.ewano.core.data.prefrences

import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.google.gson.Gson

class SaveNewConfiguration(private val helper: DataStoreHelper , private  val configuration : NewConfigurationEntity) {
    suspend operator fun invoke() {
        Gson().toJson(configuration,NewConfigurationEntity::class.java).let {
            helper.saveAsync(PreferenceKeys.configurationKey,it)
        }
    }
}
