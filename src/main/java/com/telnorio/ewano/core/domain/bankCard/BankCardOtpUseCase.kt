/*
 * Declares OTP requests that take loosely typed Map<String, Any> bodies, so keys and value types
 * are not checked at compile time. getTransferOtpTime is synchronous, and isTransfer defaults to
 * true.
 */
package com.telnorio.ewano.core.domain.bankCard

import kotlinx.coroutines.flow.Flow

interface BankCardOtpUseCase {
     suspend fun getBankCardOtp(cardOtpRequest: Map<String,Any>): Flow<*>
    suspend fun getBankCardOtpByCardIdWithTarget(cardOtpRequest: Map<String,Any>): Flow<*>
     suspend fun getBankCardOtpByCardPanWithTarget(cardOtpRequest: Map<String,Any>): Flow<*>
     suspend fun getOwnerCardFullName(cardId: String,destination: String): Flow<*>
     fun getTransferOtpTime(isTransfer: Boolean = true): Long
}
