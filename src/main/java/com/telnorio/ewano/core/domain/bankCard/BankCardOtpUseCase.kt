package com.telnorio.ewano.core.domain.bankCard

import com.telnorio.ewano.core.data.BaseState
import kotlinx.coroutines.flow.Flow

interface BankCardOtpUseCase {
     /**
      * Requests are untyped maps, so keys are not checked at compile time.
      */
     suspend fun getBankCardOtp(cardOtpRequest: Map<String,Any>): Flow<BaseState<BankCardOtpResponse>>
    suspend fun getBankCardOtpByCardIdWithTarget(cardOtpRequest: Map<String,Any>): Flow<BaseState<BankCardOtpResponse>>
     suspend fun getBankCardOtpByCardPanWithTarget(cardOtpRequest: Map<String,Any>): Flow<BaseState<BankCardOtpResponse>>
     suspend fun getOwnerCardFullName(cardId: String,destination: String): Flow<BaseState<OwnerCardFullNameResponse>>
     /**
      * Defaults to the transfer OTP time when no flag is passed.
      */
     fun getTransferOtpTime(isTransfer: Boolean = true): Long
}
