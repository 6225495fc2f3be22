package com.telnorio.ewano.data.usecase.otp_timer_handling

import com.telnorio.ewano.core.data.repository.otp_timer_handling.OtpTimerHandlingRepository
import com.telnorio.ewano.core.data.source.entity.otp_timer_handling.BankCardStoredObject
import com.telnorio.ewano.core.data.source.enums.OtpServicesType
import com.telnorio.ewano.core.domain.otp_timer_handling.OtpTimerHandlingUseCase

/**
 * Keeps one stored timer per bank card and service type. A stored timer holds the seconds that
 * were left when the page was left, so the seconds left now are those less the time since then.
 */
class OtpTimerHandlingUseCaseImpl(
    private val otpTimerHandlingRepository: OtpTimerHandlingRepository
) : OtpTimerHandlingUseCase {

    override fun getOtpTimer(serviceType: OtpServicesType, targetBankCard: String): Long {
        val stored = otpTimerHandlingRepository.getOtpTimerList(serviceType)
            .lastOrNull { it.bankCardNumber == targetBankCard } ?: return 0L
        val passedSeconds = (System.currentTimeMillis() - stored.exitOfPageTimeMS) / 1000
        return (stored.timerCount - passedSeconds).coerceAtLeast(0L)
    }

    override suspend fun saveOtpTimer(serviceType: OtpServicesType, bankCardStoredObject: BankCardStoredObject) {
        val others = otpTimerHandlingRepository.getOtpTimerList(serviceType)
            .filter { it.bankCardNumber != bankCardStoredObject.bankCardNumber }
        otpTimerHandlingRepository.saveOtpTimerList(serviceType, others + bankCardStoredObject)
    }

    override suspend fun clearFromCash(serviceType: OtpServicesType, bankCardNumber: String) {
        val others = otpTimerHandlingRepository.getOtpTimerList(serviceType)
            .filter { it.bankCardNumber != bankCardNumber }
        otpTimerHandlingRepository.saveOtpTimerList(serviceType, others)
    }
}
