/*
 * Requests a third-party token through the model's use case with a fixed two-field request, then
 * collects the resulting flow into a BalanceBannerCollector2 built from the model and the value 2.
 * run suspends until that collection ends.
 */
package app.creditTransfer

import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.ThirdPartyGenerationTokenRequest
import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerViewModel

class RefreshBalanceCoroutine(private val model: BalanceBannerViewModel) {
    suspend fun run() {
        val request = ThirdPartyGenerationTokenRequest("<CLIENT_ID>", "<CLIENT_GROUP>")

        val tokenFlow = model.thirdPartyUseCase.generateToken(request)
        tokenFlow.collect(BalanceBannerCollector2(model,2))
    }
}
