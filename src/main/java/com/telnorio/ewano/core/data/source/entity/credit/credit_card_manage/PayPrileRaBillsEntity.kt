/*
 * Wraps one non-null id string, compared and copied as a data class.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

data class PayPrileRaBillsEntity(val id: String)
