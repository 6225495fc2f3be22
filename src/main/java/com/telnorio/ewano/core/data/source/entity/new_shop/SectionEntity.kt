/*
 * A typed section that holds a list of strings, with priority defaulting to zero and optional
 * title and subType.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

data class SectionEntity(
    val priority: Int = 0,
    val title: String? = null,
    val type: String,
    val subType: String? = null,
    val list: List<String>
)
