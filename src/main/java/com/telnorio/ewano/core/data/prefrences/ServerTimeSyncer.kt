/*
 * Loads server time on the helper's scope through a fresh loader and suspends until it finishes;
 * failures surface from await.
 */
package com.telnorio.ewano.core.data.prefrences

import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import com.telnorio.ewano.core.data.source.entity.device.ServerTimeEntity

class ServerTimeSyncer(private val helper: DataStoreHelper) {

    suspend operator fun invoke(target: ProducerScope<ServerTimeEntity>) {
        helper.scope.async {
            ServerTimeLoader(helper, target).load()
        }.await()
    }
}
