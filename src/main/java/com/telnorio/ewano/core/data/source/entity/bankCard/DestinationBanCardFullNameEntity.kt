/*
 * Wraps a single fullName value, which may not be null.
 */
package com.telnorio.ewano.core.data.source.entity.bankCard

data class DestinationBanCardFullNameEntity(
    val fullName: String
)
