/*
 * Wraps one non-nullable Long sum, so it is never null.
 */
package com.telnorio.ewano.core.data.source.entity.club

data class DonationSumEntity(
    val sum : Long
)
