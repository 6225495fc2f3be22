/*
 * Implements top-up submit and confirm by passing remoteState a mapping lambda and the web call to
 * make.
 */
package com.telnorio.ewano.core.data.repository.topUp

import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.repository.remoteState
import com.telnorio.ewano.core.data.extension.topUp.toSubmitEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.SubmitCardChargeRequest
import com.telnorio.ewano.core.data.source.remote.webService.ConfirmWebService
import com.telnorio.ewano.core.data.source.remote.webService.TopUpRechargeWebService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TopUpRepositoryImp(
    val topUpRechargeWebService: TopUpRechargeWebService,
    val confirmWebService: ConfirmWebService,
) : BaseRepository(), TopUpRepository {

    /**
     * The submit answer is mapped with toSubmitEntity before it reaches collectors.
     */
    override suspend fun submit(submitCardChargeReq: SubmitCardChargeRequest): Flow<Any?> =
        remoteState({ it.toSubmitEntity() }) { topUpRechargeWebService.submitTopUp(submitCardChargeReq) }

    /**
     * The identity lambda hands the confirm answer on unchanged, while the call still goes through
     * remoteState in the same way as submit.
     */
    override suspend fun confirm(refId: String, paymentConfirmUsedBalances: PaymentConfirmUsedBalances): Flow<Any?> =
        remoteState({ it }) { confirmWebService.confirmTopUp(refId, paymentConfirmUsedBalances) }
}
