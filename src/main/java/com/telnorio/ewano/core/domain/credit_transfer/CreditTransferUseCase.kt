package com.telnorio.ewano.core.domain.credit_transfer

import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitRequest
import kotlinx.coroutines.flow.Flow as i

interface CreditTransferUseCase {
    suspend fun getTransferInfo(mobileNumber: String, nationalCode: String): i<*>
    /**
     * The OTP is nullable, so a submit may be sent without one.
     */
    suspend fun submitCreditTransfer(
        otp: Int?,
        transferSubmit: TransferSubmitRequest
    ): i<*>
}
