/*
 * Shop home data: nullable search flag and FAQ, plus a non-null sections list.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

data class ShopHomeEntity(
    val search: Boolean?,
    val faq: FaqEntity?,
    val sections: List<SectionEntity>
)
