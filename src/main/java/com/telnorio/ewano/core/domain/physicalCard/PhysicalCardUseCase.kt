/*
 * Declares two physical card calls: an issuance inquiry with no input, and an issuance request
 * built from an IssuancePhysicalCardRequest. Both suspend and return untyped flows.
 */
package com.telnorio.ewano.core.domain.physicalCard

import com.telnorio.ewano.core.data.source.remote.apiModel.physicalCard.IssuancePhysicalCardRequest
import kotlinx.coroutines.flow.Flow

interface PhysicalCardUseCase {
    suspend fun inquiryPhysicalCardIssuance():Flow<*>
    suspend fun issuancePhysicalCard(issuancePhysicalCardRequest: IssuancePhysicalCardRequest):Flow<*>
}
