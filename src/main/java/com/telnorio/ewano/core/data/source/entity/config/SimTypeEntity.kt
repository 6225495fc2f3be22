/*
 * Describes a SIM type with its package types, plus an optional default flag and optional
 * prefixes.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class SimTypeEntity(
    val type: String,
    val title: String,
    val status: String,
    val packageTypeList: List<NewPackageTypesEntity>,
    val isDefault: Boolean? = false,
    val prefixes: List<String>? = emptyList()
)
