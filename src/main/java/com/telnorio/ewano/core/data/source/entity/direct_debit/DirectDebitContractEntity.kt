/*
 * Holds a bank's direct debit contract details with optional amount choices and expiry options.
 */
package com.telnorio.ewano.core.data.source.entity.direct_debit

import com.telnorio.ewano.core.data.source.entity.config.configuration.ExpiryDateEntity

/**
 * Only bankTitle must be given; every other field may be null.
 */
data class DirectDebitContractEntity(
    val bankTitle: String,
    val bankName:String?,
    val imageUrl:String?,
    val amountList: List<PriceItemEntity>?,
    val expiryDate: List<ExpiryDateEntity>?
)
