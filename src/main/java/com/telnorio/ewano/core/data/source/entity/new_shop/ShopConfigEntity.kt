/*
 * Bundles shop home content with the category, shop, tag, label and info lists into one
 * configuration object.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

data class ShopConfigEntity(
    val shopHome : ShopHomeEntity,
    val categories : List<CategoryEntity>,
    val shops : List<NewShop>,
    val tags: List<TagEntity>,
    val labels: List<LabelEntity>,
    val info: List<InfoEntity>
    )
