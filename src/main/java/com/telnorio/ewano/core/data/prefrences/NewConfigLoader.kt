/*
 * Parses the stored new config JSON with Gson and forwards it to the producer channel, skipping a
 * null result.
 */
package com.telnorio.ewano.core.data.prefrences

import kotlinx.coroutines.channels.ProducerScope
import com.telnorio.ewano.core.data.source.entity.config.NewConfigEntity
import com.google.gson.Gson

class NewConfigLoader(private val helper: DataStoreHelper, private val target: ProducerScope<NewConfigEntity>) {

    suspend fun load() {
        // Typed nullable because Gson returns null for empty input or the JSON literal null.
        val config: NewConfigEntity? = Gson().fromJson(helper.readAsync(PreferenceKeys.newConfigKey).toString(), NewConfigEntity::class.java)
        if (config != null) target.send(config)
    }
}
