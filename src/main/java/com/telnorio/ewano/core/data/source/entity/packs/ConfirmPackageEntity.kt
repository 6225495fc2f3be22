/*
 * Holds a single balance, kept as text rather than as a number.
 */
package com.telnorio.ewano.core.data.source.entity.packs

data class ConfirmPackageEntity(
    val balance: String = ""
)
