/*
 * Declares a transfer-info lookup by mobile number and national code and a transfer submission;
 * both suspend and return Flow<*>.
 */
package com.telnorio.ewano.core.domain.credit_transfer

import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitRequest
import kotlinx.coroutines.flow.Flow

interface CreditTransferUseCase {
    suspend fun getTransferInfo(mobileNumber: String, nationalCode: String): Flow<*>
    /**
     * The otp is nullable, so a submission can be made without one.
     */
    suspend fun submitCreditTransfer(
        otp: String?,
        transferSubmit: TransferSubmitRequest
    ): Flow<*>
}
