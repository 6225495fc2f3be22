/*
 * Builds banner entities from responses, one at a time or as a whole list.
 */
package com.telnorio.ewano.core.data.extension.general

import com.telnorio.ewano.core.data.source.entity.general.SpecialBannerEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.general.SpecialBannerRemoteResponse

fun SpecialBannerRemoteResponse.toSpecialBannerEntity() =
    SpecialBannerEntity(
        id = id,
        url = url
    )


/**
 * Keeps list order and size, and an empty list gives an empty list.
 */
fun List<SpecialBannerRemoteResponse>.toSpecialBannersEntityList() =
    this.map { it.toSpecialBannerEntity() }
