/*
 * Holds optional filter fields that are all null by default; categoryIds and shopTypeIds are
 * single strings rather than lists.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

data class ShopFilter(
    val categoryIds: String? = null,
    val paymentTypeIds: List<String>? = null,
    val shopTypeIds : String? = null,
    val tagIds:List<String>? = null,
    val query: String? = null,
)
