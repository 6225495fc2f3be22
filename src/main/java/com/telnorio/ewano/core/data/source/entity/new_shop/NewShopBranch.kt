/*
 * A branch's title, address and fixedline value, all non-null strings.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

data class NewShopBranch(
    val title: String,
    val address: String,
    val fixedline: String
)
