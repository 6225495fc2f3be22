/*
 * Passes both credit-transfer calls straight to CreditTransferRepository and returns their results
 * unchanged. One call fetches transfer info for a mobile and national code, and the other submits
 * a transfer. This class adds no logic, so results and failures come from the repository.
 */
package com.telnorio.ewano.data.usecase.credit_transfer

import com.telnorio.ewano.core.data.repository.CreditTransferRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitRequest
import com.telnorio.ewano.core.domain.credit_transfer.CreditTransferUseCase

class CreditTransferUseCaseImpl(private val creditTransferRepository: CreditTransferRepository) :
    CreditTransferUseCase {

    private val TAG = CreditTransferUseCaseImpl::class.java.name

    override suspend fun getTransferInfo(mobileNumber: String, nationalCode: String) =
        creditTransferRepository.getTransferInfo(mobileNumber , nationalCode)

    /**
     * The otp may be null and is forwarded unchanged with the request.
     */
    override suspend fun submitCreditTransfer(
        otp: String?,
        transferSubmit: TransferSubmitRequest
    ) = creditTransferRepository.submitCreditTransfer(otp,transferSubmit)
}
