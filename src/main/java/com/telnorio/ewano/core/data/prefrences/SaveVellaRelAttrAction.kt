/*
 * Stores a list of DirectDebitAttrEntity as a JSON array under the vellarel preference key.
 */
package com.telnorio.ewano.core.data.prefrences

import com.telnorio.ewano.core.data.source.entity.profile.DirectDebitAttrEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SaveVellaRelAttrAction(
    private val helper: DataStoreHelper,
    private val profileCredit: List<DirectDebitAttrEntity>
) {

    /**
     * The anonymous TypeToken gives Gson the full generic list type, which a plain class literal
     * cannot express.
     */
    suspend operator fun invoke() {
        helper.save(
            key = PreferenceKeys.vellarelKey,
            value = Gson().toJson(profileCredit,
                object : TypeToken<List<DirectDebitAttrEntity>>() {}.type)
        )
    }
}
