/*
 * Parses the stored card balance config JSON with Gson and sends the result to the producer
 * channel.
 */
package com.telnorio.ewano.core.data.prefrences

import kotlinx.coroutines.channels.ProducerScope
import com.telnorio.ewano.core.data.source.entity.config.configuration.CardBalanceCoreConfigEntity
import com.google.gson.Gson

class CardBalanceCoreConfigLoader(private val helper: DataStoreHelper, private val target: ProducerScope<CardBalanceCoreConfigEntity?>) {

    suspend fun load() {
        // A null parse result is still sent, because the channel accepts nullable values.
        target.send(Gson().fromJson(helper.readAsync(PreferenceKeys.cardBalanceConfigKey).toString(), CardBalanceCoreConfigEntity::class.java))
    }
}
