/*
 * Optional settings for a service, including action, client id, expiry range, icon, input digits,
 * note and scope; each may be null.
 */
package com.telnorio.ewano.core.data.source.entity.config

import com.telnorio.ewano.core.data.source.entity.config.configuration.ExpiryDateRangeEntity

data class ServicesConfigEntity(
    val actionEntity: ActionEntity?,
    val clientId: String?,
    val expiryDateRangeEntity: ExpiryDateRangeEntity?,
    val iconImageUrl: String?,
    val inputDigitsEntity: InputDigitsEntity?,
    val note: String?,
    val scope: String?,
)
