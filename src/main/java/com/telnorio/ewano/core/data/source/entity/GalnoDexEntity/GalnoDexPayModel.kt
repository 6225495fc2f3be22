/*
 * Wraps one invoice id, which defaults when it is omitted.
 */
package com.telnorio.ewano.core.data.source.entity.GalnoDexEntity

data class GalnoDexPayModel(
    val invoiceId :String = ""
)
