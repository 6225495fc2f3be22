/*
 * Wraps a list of MnoBasedPackageEntity items as the core configuration of a package.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.MnoBasedPackageEntity

data class PackageCoreConfigEntity(val mnoBasedList: List<MnoBasedPackageEntity>)
