/*
 * Loads the configuration on the helper's scope and suspends until the send completes; await
 * rethrows loader failures.
 */
package com.telnorio.ewano.core.data.prefrences

import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity

class NewConfigurationSyncer(private val helper: DataStoreHelper) {

    suspend operator fun invoke(target: ProducerScope<NewConfigurationEntity?>) {
        helper.scope.async {
            NewConfigurationLoader(helper, target).load()
        }.await()
    }
}
