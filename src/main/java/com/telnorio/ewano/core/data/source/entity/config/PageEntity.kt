/*
 * Collects service pages, the home page and shop banners; only the more section may be null.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class PageEntity(
    val services: List<ServicesPageEntity>,
    val home: HomePageEntity,
    val shopBanners: List<ShopEntity>,
    val more:MoreEntity?
)
