/*
 * Replaces the stored active bank card list: the old entry is removed, then the list is written
 * back as JSON.
 */
package com.telnorio.ewano.core.data.prefrences

import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SaveBankCards(private val helper: DataStoreHelper, private val list : List<BankCardEntity>){
    suspend operator fun invoke() {
        helper.remove(PreferenceKeys.activeBankCardListKey)
        val convertObjectToString =
            Gson().toJson(list, object : TypeToken<List<BankCardEntity>>() {}.type)
        helper.saveAsync(PreferenceKeys.activeBankCardListKey, convertObjectToString)

    }
}
