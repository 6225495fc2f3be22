/*
 * Fetches invoice details by transaction id and type string, suspending and returning Flow.
 */
package com.telnorio.ewano.core.domain.invoice

import kotlinx.coroutines.flow.Flow

interface InvoiceUseCase {
    suspend fun getInvoiceDetails(transActionId: String, type: String): Flow<*>
}
