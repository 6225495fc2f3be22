/*
 * Loads one wallet transaction's details and streams the outcome through the supplied emit
 * function. It emits Loading first, then the repository's mapped result, or an Error if anything
 * throws. After emitting, it logs a transaction without a final status, along with the raw
 * response body.
 */
package wallet.detail

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.wallet.toWalletTransactionDetailsEntity
import com.telnorio.ewano.core.data.repository.invoice.InvoiceRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import com.google.gson.Gson
import java.lang.ref.WeakReference

class WalletDetailsFetcher(
    private val repository: InvoiceRepositoryImpl,
    private val transactionId: String,
    private val transactionType: String,
) {
    suspend fun fetch(
        emit: suspend (ResponseState<WalletTransactionDetailsEntity?>) -> Unit
    ) {
        try {
            emit(ResponseState.Loading)

            val mapperEntity: WalletTransactionDetailsEntity?
            val apiResponse =
                repository.invoiceWebService.getInvoiceDetails(transactionId, transactionType)

            // A missing body, result or data leaves the entity null, and that null is still passed
            // to responseMapper.
            mapperEntity = apiResponse.body()
                ?.result?.data
                ?.toWalletTransactionDetailsEntity()

            emit(repository.responseMapper(apiResponse, mapperEntity))

            // A transaction that has not reached a final status gets reported
            if (mapperEntity?.status !in setOf("COMPLETED", "FAILED", "UNKNOWN")) {
                // A null entity or status also counts as non-final. Failures while logging are
                // swallowed, so they cannot turn the already emitted result into an Error.
                try {
                    val body = Gson().toJson(apiResponse.body())
                    val endpoint =
                        "/account/v1.3/transaction/$transactionId?type=$transactionType"

                    repository.sendLog(
                        endpoint,
                        "INVALID_STATUS",
                        WeakReference(repository.context),
                        body
                    )
                } catch (_: Exception) {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }
}
