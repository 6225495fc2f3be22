/*
 * Converts physical-card API responses into the entity types used by the rest of the data layer,
 * passing each field through by name with no transformation. The list variant reuses the
 * single-item mapper, so a change to field mapping only has to be made once.
 */
package com.telnorio.ewano.core.data.extension.physicalCard

import com.telnorio.ewano.core.data.source.entity.physicalCard.InquiryIssuancePhysicalCardEntity
import com.telnorio.ewano.core.data.source.entity.physicalCard.IssuancePhysicalCardEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.physicalCard.InquiryIssuancePhysicalCardRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.physicalCard.IssuancePhysicalCardRemoteResponse

fun InquiryIssuancePhysicalCardRemoteResponse.toInquiryIssuancePhysicalCardEntity(): InquiryIssuancePhysicalCardEntity {
   return InquiryIssuancePhysicalCardEntity(
       cardId = cardId,
       classs = classs,
       createdts = createdts,
       id = id,
       pan = pan,
       status = status,
       userId = userId,
       walletId = walletId,
   )
}
/**
 * Keeps the input order and size, and an empty list gives an empty list.
 */
fun List<InquiryIssuancePhysicalCardRemoteResponse>.toInquiryIssuancePhysicalCardEntityList(): List<InquiryIssuancePhysicalCardEntity> {
    return map { it.toInquiryIssuancePhysicalCardEntity() }
}


fun IssuancePhysicalCardRemoteResponse.toIssuancePhysicalCardEntity(): IssuancePhysicalCardEntity {
    return IssuancePhysicalCardEntity(
        id = id,
        pan = pan
    )
}
