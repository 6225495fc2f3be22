/*
 * Describes a service entry that nests a required ExtraServiceActionEntity, and flipImages is its
 * only var, so it can be reassigned.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class ExtraServiceEntity(
    val action: ExtraServiceActionEntity,
    val enable: Boolean,
    val hidden: Boolean,
    val icon: String = "",
    val id: String?,
    val name: String,
    val scope: String?,
    val title: String?,
    var flipImages: ArrayList<String>?
)
