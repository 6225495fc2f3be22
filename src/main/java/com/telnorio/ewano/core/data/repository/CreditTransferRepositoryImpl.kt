/*
 * Exposes credit transfer requests as cold flows: each method returns a flow builder whose body
 * creates a flow object from the credittransfer package, passing this repository and the call's
 * arguments, and invokes it with the flow's collector. Nothing runs until collection, and each
 * collection creates a new flow object.
 */
package com.telnorio.ewano.core.data.repository

import com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer.TransferSubmitRequest
import com.telnorio.ewano.core.data.source.remote.webService.CreditTransferWebService
import credittransfer.TransferInfoFlow
import credittransfer.TransferSubmitFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Runs each call through its flow body in the credittransfer package. */
class CreditTransferRepositoryImpl(val creditTransfer: CreditTransferWebService) :
    BaseRepository(), CreditTransferRepository {
    val TAG: String = CreditTransferRepositoryImpl::class.java.name

    override suspend fun getTransferInfo(mobileNumber: String, nationalCode: String): Flow<*> =
        flow { TransferInfoFlow(this@CreditTransferRepositoryImpl, mobileNumber, nationalCode)(this) }

    override suspend fun submitCreditTransfer(otp: String?, transferSubmit: TransferSubmitRequest): Flow<*> =
        flow { TransferSubmitFlow(this@CreditTransferRepositoryImpl, otp, transferSubmit)(this) }
}
