/*
 * Writes the plate list as JSON under the plates key through saveAsync.
 */
package com.telnorio.ewano.core.data.prefrences

import com.telnorio.ewano.core.data.source.entity.car.PlateBodyForAttr
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SavePlatesAction(
    private val helper: DataStoreHelper,
    private val plates: List<PlateBodyForAttr>?,
) {

    suspend fun execute() {
        // TypeToken keeps the element type, and a null list is stored as the text null.
        helper.saveAsync(PreferenceKeys.platesKey, Gson().toJson(plates, object : TypeToken<List<PlateBodyForAttr>>() {}.type))
    }
}
