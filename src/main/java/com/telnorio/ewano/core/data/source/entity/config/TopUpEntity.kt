/*
 * Pairs nullable status, color and content strings with a list of TopUpMnoBasedEntity items.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class TopUpEntity(
    val status: String?,
    val color: String?,
    val content: String?,
    val mnoBasedEntity: List<TopUpMnoBasedEntity>
)
