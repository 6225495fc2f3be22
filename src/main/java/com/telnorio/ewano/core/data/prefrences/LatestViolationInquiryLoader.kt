/*
 * Parses the stored latest violation inquiry JSON with Gson and sends it to the producer channel
 * only when it is non-null.
 */
package com.telnorio.ewano.core.data.prefrences

import kotlinx.coroutines.channels.ProducerScope
import com.telnorio.ewano.core.data.source.entity.car.LatestViolationInquiryEntity
import com.google.gson.Gson

class LatestViolationInquiryLoader(private val helper: DataStoreHelper, private val target: ProducerScope<LatestViolationInquiryEntity>) {

    suspend fun load() {
        // If Gson yields null, nothing is sent, so collectors get no value from this load.
        Gson().fromJson(helper.readAsync(PreferenceKeys.latestViolationInquiryKey).toString(), LatestViolationInquiryEntity::class.java)?.let { target.send(it) }
    }
}
