/*
 * Runs a new config loader on the helper's scope and waits for it; await rethrows its failures.
 */
package com.telnorio.ewano.core.data.prefrences

import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import com.telnorio.ewano.core.data.source.entity.config.NewConfigEntity

class NewConfigSyncer(private val helper: DataStoreHelper) {

    suspend operator fun invoke(target: ProducerScope<NewConfigEntity>) {
        helper.scope.async {
            NewConfigLoader(helper, target).load()
        }.await()
    }
}
