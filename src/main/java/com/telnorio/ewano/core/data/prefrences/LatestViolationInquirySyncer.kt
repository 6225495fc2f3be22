/*
 * Runs a new inquiry loader on the helper's scope and suspends until it has read, parsed and
 * possibly sent.
 */
package com.telnorio.ewano.core.data.prefrences

import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import com.telnorio.ewano.core.data.source.entity.car.LatestViolationInquiryEntity

class LatestViolationInquirySyncer(private val helper: DataStoreHelper) {

    suspend operator fun invoke(target: ProducerScope<LatestViolationInquiryEntity>) {
        // await passes any loader failure back to the caller.
        helper.scope.async {
            LatestViolationInquiryLoader(helper, target).load()
        }.await()
    }
}
