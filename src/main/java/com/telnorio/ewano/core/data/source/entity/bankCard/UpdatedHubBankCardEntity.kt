package com.telnorio.ewano.core.data.source.entity.bankCard

/**
 * A transfer (hub) card's editable fields, sent when the user renames it, changes its expiry or
 * makes it the default card.
 */
data class UpdatedHubBankCardEntity(
    val id: String,
    val expireDate: String,
    val title: String,
    val isDefault: Boolean
)
