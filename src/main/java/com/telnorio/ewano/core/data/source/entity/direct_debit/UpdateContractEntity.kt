/*
 * Carries a single non-null redirect URL string as an immutable value.
 */
package com.telnorio.ewano.core.data.source.entity.direct_debit

data class UpdateContractEntity(
    val redirectUrl: String,
)
