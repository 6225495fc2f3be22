/*
 * Maps a gift card detail response into its entity, reusing the gift action mapper for the nested
 * action.
 */
package com.telnorio.ewano.core.data.extension.voucher

import com.telnorio.ewano.core.data.extension.gift.toGiftCardDetailAction
import com.telnorio.ewano.core.data.source.entity.gift.GiftCardDetailActionEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftCardDetailsEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.voucher.GiftCardDetailResp

/**
 * A null action is replaced by a default GiftCardDetailActionEntity, so the entity's action is
 * never null.
 */
fun GiftCardDetailResp.toGiftCardDetails() = GiftCardDetailsEntity(
    color = this.color,
    description = this.description,
    id = this.id,
    title = this.title,
    type = this.type,
    limited = this.limited,
    serviceCode = this.serviceCode,
    action = this.action?.toGiftCardDetailAction() ?: GiftCardDetailActionEntity()
)
