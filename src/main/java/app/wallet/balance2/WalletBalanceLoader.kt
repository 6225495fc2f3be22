/*
 * Waits for the given Job to complete, then collects the in-memory or local wallet balance flow
 * with a WalletBalanceCollector. That collector is built from the shared map, list, channel and
 * MCI holder this loader was given. load() suspends until the job has finished and that flow has
 * completed.
 */
package app.wallet.balance2

import com.telnorio.ewano.core.data.source.entity.config.HomeButtonEntity
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity
import com.telnorio.ewano.data.usecase.wallet.HomeHostWalletBalanceAggregatorUseCaseImp
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

class WalletBalanceLoader(
    private val scope: Job,
    private val useCase: HomeHostWalletBalanceAggregatorUseCaseImp,
    private val balanceList: MutableList<HomeBalanceEntity>,
    private val output: ProducerScope<List<HomeBalanceEntity>>,
    private val balancesByTag: MutableMap<String, HomeBalanceEntity>,
    private val homeButtons: List<HomeButtonEntity>,
    private val mciBalance: Ref.ObjectRef<HomeBalanceEntity?>,

    ) {

    suspend fun load() {
        // Collection starts only after this job has completed, normally or by cancellation, so
        // whatever the job writes to the shared holders is in place before the first response is
        // handled.
        scope.join()

        useCase.walletBalanceInMemoryOrLocalOrRemoteUseCase.getWalletBalanceInMemoryOrLocal()
            .collect(
                WalletBalanceCollector(
                    useCase,
                    balanceList,
                    output,
                    balancesByTag,
                    homeButtons,
                    mciBalance
                )
            )
    }
}
