/*
 * Serializes the given card list to JSON with Gson and stores it under the card-transfer OTP key
 * via the helper's suspending save.
 */
package com.telnorio.ewano.core.data.prefrences

import com.telnorio.ewano.core.data.source.entity.otp_timer_handling.BankCardStoredObject
import com.google.gson.Gson

class SaveAlternateCardList(private val helper: DataStoreHelper , private val list : List<BankCardStoredObject?>){
    suspend operator fun invoke() {
        val sentConfig = Gson().toJson(list)
        helper.saveAsync(PreferenceKeys.cardTransferOtpRequestedKeyKey, sentConfig)
        val tag = helper.TAG
    }
}
