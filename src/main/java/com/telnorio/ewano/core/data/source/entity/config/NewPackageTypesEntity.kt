/*
 * Holds one package type's display fields; every field is nullable, and isDefault is false when
 * omitted.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class NewPackageTypesEntity(
    val type: String?,
    val title: String?,
    val status: String?,
    val color: String?,
    val content: String?,
    val isDefault: Boolean? = false,
)
