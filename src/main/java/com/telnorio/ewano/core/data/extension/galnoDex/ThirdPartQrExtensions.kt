/*
 * Maps three remote API response models into data-layer entities, one extension function per type;
 * each copies fields by name with no defaults or conversions, so nulls and values pass through
 * unchanged.
 */
package com.telnorio.ewano.core.data.extension.galnoDex

import com.telnorio.ewano.core.data.source.entity.GalnoDexEntity.InquiryGalnoDexEntity
import com.telnorio.ewano.core.data.source.entity.GalnoDexEntity.SubmitGalnoDexEntity
import com.telnorio.ewano.core.data.source.entity.GalnoDexEntity.GalnoDexEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex.InquiryGalnoDexRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex.SubmitGalnoDexRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex.GalnoDexRemoteResponse

/**
 * Keeps only the status field of the inquiry response.
 */
fun InquiryGalnoDexRemoteResponse.toInquiryGalnoDexEntity(): InquiryGalnoDexEntity {
    return InquiryGalnoDexEntity(
        status = status
    )
}

fun SubmitGalnoDexRemoteResponse.toSubmitGalnoDexEntity(): SubmitGalnoDexEntity {
    return SubmitGalnoDexEntity(id = id)
}

/**
 * Copies all nine fields one to one, so a field added to either class has to be added here as
 * well.
 */
fun GalnoDexRemoteResponse.toGalnoDexEntity(): GalnoDexEntity {
    return GalnoDexEntity(
        amount = amount,
        branchCode = branchCode,
        branchTitle = branchTitle,
        clientId = clientId,
        msisdn = msisdn,
        orderId = orderId,
        providerCode = providerCode,
        providerTitle = providerTitle,
        trackId = trackId,
    )
}
