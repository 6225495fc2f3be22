/*
 * Holds one SIM card credit balance as a mutable Double that defaults to 0.0.
 */
package com.telnorio.ewano.core.data.source.entity.mciSimCard

data class MciSimCardCreditEntity(
    var balance: Double = 0.0
)
