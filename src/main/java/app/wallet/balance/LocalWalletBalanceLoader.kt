/*
 * Produces the wallet balance from local state alone, without a network call, emitting Loading
 * first and then one Success or Error. The repository's in-memory balance is preferred; when it is
 * null, the balance saved in the data store is copied into memory and used instead. When neither
 * exists, an Error carrying LocalException is emitted. In both success paths, a copy is emitted
 * whose main entry takes its value from the separately stored main balance.
 */
package app.wallet.balance

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import kotlinx.coroutines.flow.FlowCollector

internal class LocalWalletBalanceLoader(
    private val repository: WalletBalanceAndTransactionRepositoryImpl
) {
    suspend fun load(
        collector: FlowCollector<ResponseState<WalletBalanceEntity?>>
    ) {
        collector.emit(ResponseState.Loading)
        // A missing stored main balance becomes "0", so the main entry then shows 0. Any stored
        // string must parse as a Long for toLong below.
        val balance = repository.dataStoreHelper.getWalletMainBalance() ?: "0"
        if (repository.walletBalanceInMemory == null) {
            if (repository.dataStoreHelper.walletBalance != null) {
                // Seeding memory here sends later calls straight to the else branch below.
                repository.walletBalanceInMemory = repository.dataStoreHelper.walletBalance
                val walletBalance = repository.walletBalanceInMemory?.copy()
                // Overwrites the main balance entry with the stored main balance
                walletBalance?.balances
                    ?.firstOrNull { x -> x.main }
                    ?.value = balance.toLong()
                collector.emit(
                    ResponseState.Success(
                        walletBalance
                    )
                )
            } else {
                // Nothing is in memory or in the data store, so there is no balance to show.
                collector.emit(ResponseState.Error(LocalException()))
            }
        } else {
            // The in-memory balance is already set, so the data store's full balance is not read
            // again.
            val walletBalance = repository.walletBalanceInMemory?.copy()
            // Overwrites the main balance entry with the stored main balance
            walletBalance?.balances
                ?.firstOrNull { x -> x.main }
                ?.value = balance.toLong()
            collector.emit(
                ResponseState.Success(
                    walletBalance
                )
            )
        }
    }
}
