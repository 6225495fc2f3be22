/*
 * Java-serializable QR confirmation data: amount and order id as strings, both empty by default.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import java.io.Serializable

data class ConfirmQrEntity(
    val amount: String = "",
    val orderId: String = ""
) : Serializable
