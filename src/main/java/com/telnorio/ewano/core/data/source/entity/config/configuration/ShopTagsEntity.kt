package com.telnorio.ewano.core.data.source.entity.config.configuration

import java.io.Serializable

/**
 * A tag of a shop; Serializable because the shops that hold it are; built by toShopTagsEntity.
 */
data class ShopTagsEntity(
    val name: String,
    val code: String
) : Serializable
