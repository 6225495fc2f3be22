/*
 * Builds card entities from responses by copying same-named fields, both for the add-card result
 * and for the card inquiry result.
 */
package com.telnorio.ewano.core.data.extension.hub

import com.telnorio.ewano.core.data.source.entity.hub.HubAddCardEntity
import com.telnorio.ewano.core.data.source.entity.hub.HubCardInquiryEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubAddCardResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubCardInquiryResponse

//add card
fun HubAddCardResponse.toHubAddCardEntity() =
    HubAddCardEntity(
        id = id,
        url = url
    )

/**
 * Keeps pan, expiry and alias exactly as received, with no masking or formatting.
 */
fun HubCardInquiryResponse.toHubCardInquiryEntity() =
    HubCardInquiryEntity(
        pan = pan,
        expiry = expiry,
        alias = alias
    )
