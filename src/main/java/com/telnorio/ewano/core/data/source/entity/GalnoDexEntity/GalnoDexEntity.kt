/*
 * Plain string fields describing an order, its provider, branch, client and tracking.
 */
package com.telnorio.ewano.core.data.source.entity.GalnoDexEntity

/**
 * All nine fields have defaults, so a no-argument constructor also exists.
 */
data class GalnoDexEntity(
    val orderId: String = "",
    val amount: String = "",
    val msisdn: String = "",
    val clientId: String = "",
    val providerTitle: String = "",
    val providerCode: String = "",
    val branchTitle: String = "",
    val branchCode: String = "",
    val trackId: String = "",
)
