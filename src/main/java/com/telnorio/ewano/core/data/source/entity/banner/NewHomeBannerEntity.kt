/*
 * Pairs a count with a list of banner results; nothing here ties count to the list size.
 */
package com.telnorio.ewano.core.data.source.entity.banner

data class NewHomeBannerEntity (
    val count: Int,
    val result: List<NewHomeBannerResultEntity>
)
