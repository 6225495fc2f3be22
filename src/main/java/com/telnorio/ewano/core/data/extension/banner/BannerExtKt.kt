/*
 * Maps home banner API responses into banner entities, then into the smaller entities used for
 * home and shop display. The response is converted from the top down: count is copied and each
 * result item is mapped, and its optional action is mapped only when present. The later mappers
 * keep just the action code and image, plus id and title for the shop form.
 */
package com.telnorio.ewano.core.data.extension.banner

import com.telnorio.ewano.core.data.source.entity.banner.HomeBannerActionEntity
import com.telnorio.ewano.core.data.source.entity.banner.NewHomeBannerEntity
import com.telnorio.ewano.core.data.source.entity.banner.NewHomeBannerResultEntity
import com.telnorio.ewano.core.data.source.entity.config.HomeBannerEntity
import com.telnorio.ewano.core.data.source.entity.config.ShopUIElementsEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.banner.HomeBannerActionRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.banner.HomeBannerRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.banner.HomeBannerResultRemoteResponse

fun HomeBannerRemoteResponse.toEntity() =
    NewHomeBannerEntity(
        count = count,
        result = this.result.toEntity(),
    )

fun List<HomeBannerResultRemoteResponse>.toEntity() =
    this.map { it.toEntity() }

/**
 * A missing description or thumbnailUrl becomes an empty string, while a missing action stays
 * null. For example, description = null and action = null give description "" and action null.
 */
fun HomeBannerResultRemoteResponse.toEntity() =
    NewHomeBannerResultEntity(
        id = id,
        page = page,
        imageUrl = imageUrl,
        status = status,
        effts = effts,
        expts = expts,
        priority = priority,
        title = title,
        description = description ?: "",
        thumbnailUrl = thumbnailUrl ?: "",
        action = action?.toEntity()
    )

fun HomeBannerActionRemoteResponse.toEntity() =
    HomeBannerActionEntity(
        code = code
    )

fun List<NewHomeBannerResultEntity>.toHomeBannerEntityList() =
    map { it.toHomeBannerEntity() }

/**
 * code takes the action code and is null when the banner has no action.
 */
fun NewHomeBannerResultEntity.toHomeBannerEntity()  =
    HomeBannerEntity(
        code = this.action?.code,
        imageUrl = imageUrl
    )

/**
 * code takes the action code, which is null without an action.
 */
fun NewHomeBannerResultEntity.toBannerEntity() = ShopUIElementsEntity(

    code = action?.code,
    imageUrl = imageUrl,
    id = id,
    title = title
)
