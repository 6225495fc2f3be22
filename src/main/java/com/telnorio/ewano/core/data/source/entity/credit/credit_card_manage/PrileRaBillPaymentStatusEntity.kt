/*
 * Carries two separate flags, active and enabled, with no rule here linking them.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

data class PrileRaBillPaymentStatusEntity (
    val active: Boolean,
    val enabled: Boolean
)
