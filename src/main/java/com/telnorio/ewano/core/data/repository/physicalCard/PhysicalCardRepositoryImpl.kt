/*
 * Wraps each physical-card web-service call in a cold flow that makes the call on collection and
 * emits its untyped result once. Errors from the service are not caught and reach the collector.
 */
package com.telnorio.ewano.core.data.repository.physicalCard

import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.physicalCard.IssuancePhysicalCardRequest
import com.telnorio.ewano.core.data.source.remote.webService.PhysicalCardWebService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PhysicalCardRepositoryImpl(
    private val physicalCardWebService: PhysicalCardWebService
) : BaseRepository(), PhysicalCardRepository {

    override suspend fun inquiryPhysicalCardIssuance(): Flow<Any?> = flow {
        emit(physicalCardWebService.inquiryIssuance())
    }

    override suspend fun issuancePhysicalCard(issuancePhysicalCardRequest: IssuancePhysicalCardRequest): Flow<Any?> = flow {
        emit(physicalCardWebService.issuancePhysicalCard(issuancePhysicalCardRequest))
    }

}
