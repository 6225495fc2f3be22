/*
 * Coroutine body that collects the entrance flow for the given entrance, which may be null,
 * passing values to BalanceBannerCollector2 with 0, the counterpart of BriviVelUrlLambda's 1.
 */
package app.creditTransfer

import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerViewModel
import kotlinx.coroutines.CoroutineScope

internal class PrileRaEntranceLambda(
    private val model: BalanceBannerViewModel, private val entrance: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope): Unit {
        model.prileRaUseCase.getPrileRaEntrance(entrance = entrance).collect(
            BalanceBannerCollector2(model, 0)
        )
    }
}
