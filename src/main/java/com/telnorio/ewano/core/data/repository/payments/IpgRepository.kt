/*
 * Contract for starting a payment through IPG with a SubmitIpgRequest body.
 */
package com.telnorio.ewano.core.data.repository.payments

import com.telnorio.ewano.core.data.source.remote.apiModel.ipg.SubmitIpgRequest
import kotlinx.coroutines.flow.Flow

interface IpgRepository {
    suspend fun payByIpg(body: SubmitIpgRequest): Flow<*>
}
