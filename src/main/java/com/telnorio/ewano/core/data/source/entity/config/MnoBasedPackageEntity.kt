/*
 * Package for an mno with its SIM types; isDefault defaults to false when omitted, yet still
 * accepts null.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class MnoBasedPackageEntity(
    val title: String,
    val mno: String,
    val status: String?,
    val imageUrl: String?,
    val isDefault: Boolean? = false,
    val simTypes: List<SimTypeEntity>
)
