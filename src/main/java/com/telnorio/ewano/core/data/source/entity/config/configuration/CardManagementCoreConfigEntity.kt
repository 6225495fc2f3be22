/*
 * Wraps the expiry date range that the card management configuration carries.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class CardManagementCoreConfigEntity(
    val expiryDateRange: ExpiryDateRangeEntity,
)
