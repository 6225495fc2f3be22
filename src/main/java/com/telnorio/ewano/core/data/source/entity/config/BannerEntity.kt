/*
 * Holds the list of home banner entries and nothing else.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class BannerEntity(
    val homeBanners: List<HomeBannerEntity>
)
