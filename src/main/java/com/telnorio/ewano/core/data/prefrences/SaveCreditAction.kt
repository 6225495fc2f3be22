/*
 * Stores one CreditEntity as a JSON string under the credit management preference key.
 */
package com.telnorio.ewano.core.data.prefrences

import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.google.gson.Gson

class SaveCreditAction (
    private val helper: DataStoreHelper,
    private val profileCredit: CreditEntity
) {

    /**
     * Serializes with the declared CreditEntity class and passes the JSON to helper.save.
     */
    suspend operator fun invoke(){
        helper.save(
            key = PreferenceKeys.creditManagementKey,
            value = Gson().toJson(profileCredit, CreditEntity::class.java)
        )
    }
}
