package com.telnorio.ewano.core.data.repository

import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitRequest
import kotlinx.coroutines.flow.Flow

/** Transfer of credit: the transfer details for a user, and the transfer itself. */
interface CreditTransferRepository {
    suspend fun getTransferInfo(mobileNumber: String, nationalCode: String): Flow<*>

    suspend fun submitCreditTransfer(otp: String?, transferSubmit: TransferSubmitRequest): Flow<*>
}
