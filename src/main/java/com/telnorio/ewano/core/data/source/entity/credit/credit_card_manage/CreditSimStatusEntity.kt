/*
 * Wraps a single non-null status string, compared and copied as a data class.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

data class CreditSimStatusEntity(val status: String)
