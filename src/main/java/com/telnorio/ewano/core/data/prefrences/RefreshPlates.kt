/*
 * Reads the stored plate list JSON, decodes it with Gson and sends the result into the caller's
 * producer channel; the work runs in the helper's scope.
 */
package com.telnorio.ewano.core.data.prefrences

import com.telnorio.ewano.core.data.source.entity.car.PlateBodyForAttr
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class RefreshPlates(private val helper: DataStoreHelper) {
    suspend operator fun invoke(
        producer: ProducerScope<List<PlateBodyForAttr>>,
    ) {
        val tag = helper.TAG
        // join keeps invoke suspended until the send is done.
        helper.scope.launch {
            val carsCarConfigurationString = helper.readAsync(PreferenceKeys.platesKey) as String?
            if (carsCarConfigurationString == null) {
                val nullTag = helper.TAG
                // With nothing stored, an empty list is sent so the collector still gets a value.
                producer.send(ArrayList<PlateBodyForAttr>())
            }else {
                val convertStringToObject: List<PlateBodyForAttr>? = Gson().fromJson(
                    helper.readAsync(PreferenceKeys.platesKey).toString(),
                    object : TypeToken<List<PlateBodyForAttr>>() {}.type
                )
                producer.send(convertStringToObject ?: ArrayList<PlateBodyForAttr>())
            }
        }.join()
    }
}
