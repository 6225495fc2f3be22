/*
 * Groups an FAQ's titled sections under one id and title.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

data class NewShopFaq(
    val id: String,
    val title: String,
    val sections: List<NewShopFaqSection>
)
