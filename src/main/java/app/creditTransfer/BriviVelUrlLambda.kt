/*
 * Coroutine body that collects getBriviVelUrl() from the model's use case, passing each value to
 * BalanceBannerCollector2 built with 1.
 */
package app.creditTransfer

import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerViewModel
import kotlinx.coroutines.CoroutineScope

internal class BriviVelUrlLambda(
    private val model: BalanceBannerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope): Unit {
        model.briviVelUseCase.getBriviVelUrl().collect(BalanceBannerCollector2(model, 1))
    }
}
