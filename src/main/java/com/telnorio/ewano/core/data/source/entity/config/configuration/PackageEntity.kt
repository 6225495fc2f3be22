/*
 * Describes one package configuration: title, status, optional badge, core config, category filter
 * strings and filter entries.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

/**
 * packageFilterList is a mutable ArrayList, unlike the read-only categoryFilters list, so its
 * contents can change after construction.
 */
data class PackageEntity(
    val title: String,
    val status: String,
    val badge: BadgeEntity?,
    val packageCoreConfig: PackageCoreConfigEntity,
    val categoryFilters: List<String>,
    val packageFilterList :ArrayList<PackageFiltersEntity>
)
