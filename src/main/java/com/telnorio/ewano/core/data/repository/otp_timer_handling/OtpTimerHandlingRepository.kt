/*
 * Declares storage of OTP timer lists per service type: each OtpServicesType has its own list of
 * BankCardStoredObject entries, saved by a suspending call and read synchronously.
 */
package com.telnorio.ewano.core.data.repository.otp_timer_handling

import com.telnorio.ewano.core.data.source.entity.otp_timer_handling.BankCardStoredObject
import com.telnorio.ewano.core.data.source.enums.OtpServicesType

interface OtpTimerHandlingRepository {
    suspend fun saveOtpTimerList(serviceType: OtpServicesType, objects:List<BankCardStoredObject>)
    fun getOtpTimerList(serviceType: OtpServicesType):List<BankCardStoredObject>
}
