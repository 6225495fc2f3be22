/*
 * Contract for fetching one transaction's invoice details by id and type.
 */
package com.telnorio.ewano.core.data.repository.invoice

import kotlinx.coroutines.flow.Flow

interface InvoiceRepository {
    suspend fun getInvoiceDetails(transActionId: String, type: String): Flow<Any?>

}
