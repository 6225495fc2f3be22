/*
 * Saves the home page value propositions as one JSON array under the value proposition key.
 */
package com.telnorio.ewano.core.data.prefrences

import com.telnorio.ewano.core.data.source.entity.config.HomePageValuePropositionEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SavePropositionsAction(
    private val helper: DataStoreHelper,
    private val propositions: List<HomePageValuePropositionEntity?>?,
) {
    suspend fun execute() {
        // The TypeToken allows null elements, so null entries stay as null in the array. A null
        // list is stored as the text null.
        helper.saveAsync(
            key = PreferenceKeys.valuePropositionKey,
            value = Gson().toJson(
                propositions,
                object : TypeToken<List<HomePageValuePropositionEntity?>>() {}.type
            )
        )
    }
}
