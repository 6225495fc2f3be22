package com.telnorio.ewano.core.domain.otp_timer_handling

import com.telnorio.ewano.core.data.source.entity.otp_timer_handling.BankCardStoredObject
import com.telnorio.ewano.core.data.source.enums.OtpServicesType

/**
 *
 * [getOtpTimer] Called with service type and bank card number, and returns the stored timer
 * [saveOtpTimer] Stores the otp timer of a bank card for the given service type
 */
interface OtpTimerHandlingUseCase {

    /**
     * Synchronous lookup of the stored timer, keyed by both service type and card number.
     */
    fun getOtpTimer(
        serviceType: OtpServicesType,
        targetBankCard: String,
    ): Long

    /**
     * Saves a timer for one service type; the card and its timer come together in one stored
     * object.
     */
    suspend fun saveOtpTimer(
        serviceType: OtpServicesType,
        bankCardStoredObject: BankCardStoredObject,
    )

    /**
     * Removes the stored timer for this card and service type only.
     */
    suspend fun clearFromCash(
        serviceType: OtpServicesType,
        bankCardNumber: String
    )
}
