/*
 * Describes one banner with seven required fields; title, description and thumbnailUrl default to
 * empty strings and action defaults to null.
 */
package com.telnorio.ewano.core.data.source.entity.banner

data class NewHomeBannerResultEntity (
    val id: String,
    val page: String,
    val imageUrl: String,
    val status: String,
    val effts: String,
    val expts: String,
    val priority: Int,
    val title: String = "",
    val description: String = "",
    val thumbnailUrl: String = "",
    val action: HomeBannerActionEntity? = null,
)
