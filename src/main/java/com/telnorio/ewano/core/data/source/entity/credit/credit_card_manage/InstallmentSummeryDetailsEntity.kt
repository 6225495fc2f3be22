/*
 * A mutable key/value string pair; both are nullable and start as null.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

data class InstallmentSummeryDetailsEntity(
    var key: String? = null,
    var value: String? = null
)
