/*
 * Immutable record of one transaction as listed inside PrileRaCycleEntity, carrying string
 * identifiers, a Long value, display fields and creator and updater metadata.
 */
package com.telnorio.ewano.core.data.source.entity.close_credit

/**
 * Only the three order fields are nullable with null defaults, so callers may omit them; every
 * other field must be supplied, and named arguments help avoid mixing up the many adjacent String
 * identifiers.
 */
data class PrileRaManagementTransactionEntity(val tClass         : String,
                                                  val userId         : String,
                                                  val paymentType    : String,
                                                  val id             : String,
                                                  val accountId      : String,
                                                  val requestId      : String,
                                                  val clientId       : String,
                                                  val type           : String,
                                                  val balanceId      : String,
                                                  val value          : Long,
                                                  val orderType      : String? = null,
                                                  val orderId        : String? = null,
                                                  val orderSystem    : String? = null,
                                                  val imageUrl       : String,
                                                  val title          : String,
                                                  val status         : String,
                                                  val creator        : String,
                                                  val createdts      : String,
                                                  val updater        : String,
                                                  val updatedts      : String)
