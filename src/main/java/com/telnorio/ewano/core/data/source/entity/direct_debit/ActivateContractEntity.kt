/*
 * Holds a contract id paired with a redirect URL, both required non-null strings.
 */
package com.telnorio.ewano.core.data.source.entity.direct_debit

data class ActivateContractEntity(
    val id: String,
    val redirectUrl: String
)
