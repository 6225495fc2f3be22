/*
 * Collects the credit flow from getCredit() with a CreditBalanceCollector. load() suspends until
 * that flow completes and leaves the latest result in the shared mciBalance holder.
 */
package app.wallet.balance2

import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity
import com.telnorio.ewano.data.usecase.wallet.HomeHostWalletBalanceAggregatorUseCaseImp
import kotlin.jvm.internal.Ref

class CreditBalanceLoader(
    private val useCase: HomeHostWalletBalanceAggregatorUseCaseImp,
    private val mciBalance: Ref.ObjectRef<HomeBalanceEntity?>,
) {

    suspend fun load(){
        useCase.walletBalanceUseCase.getCredit().collect(
            CreditBalanceCollector(
                useCase,
                mciBalance
            )
        )
    }
}
