/*
 * Has the same fields as the shortcut entity but is not a list-adapter item.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class HomePageValuePropositionEntity(
    val activeImageUrl: String?,
    val inactiveImageUrl: String?,
    val title: String,
    val code: String

)
