/*
 * Forwards an invoice detail request, keyed by transaction id and type, to InvoiceRepository and
 * returns the repository flow as is, with no mapping or validation.
 */
package com.telnorio.ewano.data.usecase.invoice

import com.telnorio.ewano.core.data.repository.invoice.InvoiceRepository
import com.telnorio.ewano.core.domain.invoice.InvoiceUseCase

import kotlinx.coroutines.flow.Flow

class InvoiceUseCaseImpl(
    private val invoiceRepository: InvoiceRepository
) :
    InvoiceUseCase {
    override suspend fun getInvoiceDetails(
        transActionId: String,
        type: String
    ): Flow<Any?> {
        return invoiceRepository.getInvoiceDetails(transActionId, type)
    }

}
