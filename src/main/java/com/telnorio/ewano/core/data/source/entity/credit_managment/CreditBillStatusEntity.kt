/*
 * Wraps a single reference id string; it is not parcelable and has no defaults.
 */
package com.telnorio.ewano.core.data.source.entity.credit_managment

data class CreditBillStatusEntity(
    val referenceId: String
)
