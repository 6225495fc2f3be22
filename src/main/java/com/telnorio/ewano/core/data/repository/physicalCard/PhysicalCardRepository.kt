/*
 * Contract for querying physical card issuance and requesting it, each result delivered as a flow.
 */
package com.telnorio.ewano.core.data.repository.physicalCard

import com.telnorio.ewano.core.data.source.remote.apiModel.physicalCard.IssuancePhysicalCardRequest
import kotlinx.coroutines.flow.Flow

interface PhysicalCardRepository {
    suspend fun inquiryPhysicalCardIssuance(): Flow<Any?>

    suspend fun issuancePhysicalCard(issuancePhysicalCardRequest: IssuancePhysicalCardRequest): Flow<Any?>
}
