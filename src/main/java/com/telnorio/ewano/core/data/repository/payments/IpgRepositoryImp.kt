/*
 * Starts IPG payments with a cold flow that collects SubmitIpgFlow, built from this repository and
 * the request, into its collector. Each emission goes straight to the caller.
 */
package com.telnorio.ewano.core.data.repository.payments

import kotlinx.coroutines.flow.flow
import app.payment.bill.SubmitIpgFlow
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.ipg.SubmitIpgRequest
import com.telnorio.ewano.core.data.source.remote.webService.PaymentIpgWebService
import kotlinx.coroutines.flow.Flow

class IpgRepositoryImp(val ipgWebService: PaymentIpgWebService) : BaseRepository(),
    IpgRepository {

    override suspend fun payByIpg(body: SubmitIpgRequest): Flow<*> {
        return flow { SubmitIpgFlow(
                repository = this@IpgRepositoryImp,
                request = body
            ).collect(this) }
    }
}
