/*
 * Runs a fresh card balance config loader on the helper's scope and suspends until its send
 * finishes.
 */
package com.telnorio.ewano.core.data.prefrences

import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import com.telnorio.ewano.core.data.source.entity.config.configuration.CardBalanceCoreConfigEntity

class CardBalanceCoreConfigSyncer(private val helper: DataStoreHelper) {

    suspend operator fun invoke(target: ProducerScope<CardBalanceCoreConfigEntity?>) {
        // await rethrows any read or parse failure from the loader to the caller.
        helper.scope.async {
            CardBalanceCoreConfigLoader(helper, target).load()
        }.await()
    }
}
