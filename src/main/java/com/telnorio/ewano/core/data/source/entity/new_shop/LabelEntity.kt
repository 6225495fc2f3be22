/*
 * One label with an id, a title, a status string and an optional icon URL that can be changed.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

data class LabelEntity(
    val id: String,
    val title: String,
    val status: String,
    var iconUrl: String? = null,
)
