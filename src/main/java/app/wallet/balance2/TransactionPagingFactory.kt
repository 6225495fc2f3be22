/*
 * Works as a PagingSource factory: each invoke builds a new paging source from the use case's
 * repository and the given filters, because Paging needs a new source after every invalidation.
 */
package app.wallet.balance2

import androidx.paging.PagingSource
import com.telnorio.ewano.data.source.paging.TransactionPagingSource
import com.telnorio.ewano.data.source.paging.TransactionPagingSourceForTransferTransactionEntity
import com.telnorio.ewano.data.usecase.wallet.TransactionUseCaseImpl

class TransactionPagingFactory(
    private val useCase: TransactionUseCaseImpl,
    private val filters: HashMap<String, String>,
    private val kind: Int
) : () -> PagingSource<Int, *> {
    override fun invoke(): PagingSource<Int, *> {
        // kind 0 selects the transfer transaction source, and any other value, such as 1 or -1,
        // selects TransactionPagingSource.
        return if (kind == 0) {
            TransactionPagingSourceForTransferTransactionEntity(
                useCase.walletBalanceAndTransactionRepository,
                filters
            )
        } else {
            TransactionPagingSource(
                useCase.walletBalanceAndTransactionRepository,
                filters
            )
        }
    }
}
