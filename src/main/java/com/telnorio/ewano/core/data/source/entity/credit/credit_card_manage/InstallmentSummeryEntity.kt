/*
 * A mutable title with a nullable list of key/value details; both start as null.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

data class InstallmentSummeryEntity(
    var title: String? = null,
    var details: List<InstallmentSummeryDetailsEntity>? = null
)
