/*
 * Wraps one required code string, which a home banner carries as its optional action.
 */
package com.telnorio.ewano.core.data.source.entity.banner

data class HomeBannerActionEntity (
    val code: String,
)
