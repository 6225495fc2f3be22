/*
 * A balance id with its tag strings, listed in NewShop.balances.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

data class NewShopBalance(
    val id: String,
    val tags: List<String>,
)
