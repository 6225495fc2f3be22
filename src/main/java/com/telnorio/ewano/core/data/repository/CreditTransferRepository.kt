package com.telnorio.ewano.core.data.repository

import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitRequest
import kotlinx.coroutines.flow.Flow

/**
 * Credit transfer calls: the transfer's details for a mobile number and national code, then the
 * transfer itself, confirmed with an OTP.
 */
interface CreditTransferRepository {
    suspend fun getTransferInfo(mobileNumber: String, nationalCode: String): Flow<*>

    suspend fun submitCreditTransfer(otp: Int?, transferSubmit: TransferSubmitRequest): Flow<*>
}
