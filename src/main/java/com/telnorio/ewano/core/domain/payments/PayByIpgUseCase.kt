/*
 * Declares IPG payment handling: a suspending payment submission, building a callback string from
 * a payment model and optional used balances, and checking a returned status string either as a
 * Flow or directly into an IpgCallBackModel.
 */
package com.telnorio.ewano.core.domain.payments

import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.ipg.SubmitIpgRequest
import kotlinx.coroutines.flow.Flow

interface PayByIpgUseCase {
    suspend fun payByIpg(
        body: SubmitIpgRequest
    ): Flow<*>

    fun createPaymentCallBack(
        paymentModelEntity: PaymentModelEntity,
        usedBalances: ArrayList<String>? = null
    ): String

    suspend fun verifyIpgStatus(
        data: String
    ): Flow<*>

    /**
     * Not suspending, so it returns IpgCallBackModel directly rather than through a Flow.
     */
    fun verifyIpgStatusFromIntent(
        data: String
    ): IpgCallBackModel
}
