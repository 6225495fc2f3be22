package com.telnorio.ewano.core.domain.invoice

import f9.i

/**
 * Fetches invoice details by transaction id and type string.
 */
interface InvoiceUseCase {
    suspend fun getInvoiceDetails(transActionId: String, type: String): i
}
