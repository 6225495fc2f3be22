package com.telnorio.ewano.core.data.prefrences

import com.google.gson.Gson

/**
 * Stores the list as JSON under the card balance OTP key; null entries are allowed.
 */
class SaveCardList(private val helper: DataStoreHelper , private val list : List<CardBalanceAccountConfigEntity?>){
    suspend operator fun invoke() {
        val sentConfig = Gson().toJson(list)
        helper.saveAsync(PreferenceKeys.cardBalanceOtpRequestedKeyKey, sentConfig)
        val tag = helper.TAG
    }
}
