/*
 * Groups configuration, pages, banners, banks and an optional prileRaEntity.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class NewConfigEntity(
    val configuration: NewConfigurationEntity,
    val pages: PageEntity,
    val banners: BannerEntity,
    val banks: @JvmSuppressWildcards List<BankEntity>,
    val prileRaEntity: PrileRaEntity?
)
