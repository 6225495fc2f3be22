/*
 * Holds a credit request's request code and tracking code, both nullable.
 */
package com.telnorio.ewano.core.data.source.entity.account

data class ActiveCreditEntity(
    val requestCode: String?,
    val trackingCode: String?
)
