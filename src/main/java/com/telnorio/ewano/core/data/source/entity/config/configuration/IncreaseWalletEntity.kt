/*
 * Combines title, status and an optional badge with the IncreaseWalletCoreConfigEntity amount
 * limits; only badge is nullable.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

data class IncreaseWalletEntity(
    val title: String,
    val status: String,
    val badge: BadgeEntity?,
    val increaseWalletCoreConfig: IncreaseWalletCoreConfigEntity
)
