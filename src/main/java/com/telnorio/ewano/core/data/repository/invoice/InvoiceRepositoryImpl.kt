package com.telnorio.ewano.core.data.repository.invoice

import android.content.Context
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.webService.InvoiceWebService
import kotlinx.coroutines.flow.flow
import wallet.detail.WalletDetailsFetcher

class InvoiceRepositoryImpl(
    val invoiceWebService: InvoiceWebService,
    val context: Context
) : BaseRepository(), InvoiceRepository {
    val TAG: String = "InvoiceRepositoryImpl"

    /**
     * Both the transaction id and the type go to the wallet details fetcher; the flow runs only
     * when collected.
     */
    override suspend fun getInvoiceDetails(transActionId: String, type: String) =
        flow<Any?> { WalletDetailsFetcher(this@InvoiceRepositoryImpl, transActionId, type).fetch { emit(it) } }
}
