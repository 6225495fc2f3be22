/*
 * Parses the stored configuration JSON with Gson and sends the result to the producer channel,
 * even when null.
 */
package com.telnorio.ewano.core.data.prefrences

import kotlinx.coroutines.channels.ProducerScope
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.google.gson.Gson

class NewConfigurationLoader(private val helper: DataStoreHelper, private val target: ProducerScope<NewConfigurationEntity?>) {

    suspend fun load() {
        // Null reaches collectors as a value, since the channel type is nullable.
        target.send(Gson().fromJson(helper.readAsync(PreferenceKeys.configurationKey).toString(), NewConfigurationEntity::class.java))
    }
}
