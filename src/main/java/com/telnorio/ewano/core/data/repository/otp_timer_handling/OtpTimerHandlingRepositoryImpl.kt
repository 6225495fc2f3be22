/*
 * Implements OTP timer storage by routing each OtpServicesType to its own DataStoreHelper entry,
 * so the lists for card transfer, card balance and MPG are kept apart. Saving suspends and hands
 * the whole list to the helper. Reading is a plain property access with no suspension.
 */
package com.telnorio.ewano.core.data.repository.otp_timer_handling

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.source.entity.otp_timer_handling.BankCardStoredObject
import com.telnorio.ewano.core.data.source.enums.OtpServicesType
import com.google.gson.Gson

class OtpTimerHandlingRepositoryImpl(
    private val dataStoreHelper: DataStoreHelper
) : OtpTimerHandlingRepository {
    private val TAG = "OtpTimerHandlingRepositoryImpl"

    override suspend fun saveOtpTimerList(
        serviceType: OtpServicesType,
        objects: List<BankCardStoredObject>
    ) {
        Gson().toJson(objects)
        when (serviceType) {
            OtpServicesType.cardTransfer -> {
                dataStoreHelper.saveCardTransferOtpRequestedKeys(objects)
            }

            OtpServicesType.cardBalance -> {
                dataStoreHelper.saveCardBalanceOtpRequestedKeys(objects)
            }

            OtpServicesType.mpg -> {
                dataStoreHelper.saveMpgOtpRequestedKeys(objects)
            }
        }
    }

    override fun getOtpTimerList(serviceType: OtpServicesType): List<BankCardStoredObject> {
        // This when is used as an expression with no else branch, so it must cover every
        // OtpServicesType value. Adding a value to that type means adding a branch here and in
        // saveOtpTimerList.
        return when (serviceType) {
            OtpServicesType.cardTransfer -> {
                dataStoreHelper.cardTransferOtpRequestedKeys
            }

            OtpServicesType.cardBalance -> {
                dataStoreHelper.cardBalanceOtpRequestedKeys
            }

            OtpServicesType.mpg -> {
                dataStoreHelper.mpgOtpRequestedKeys
            }
        }
    }

}
