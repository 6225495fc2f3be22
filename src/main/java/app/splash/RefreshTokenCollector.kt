/*
 * Reacts to each state of the token refresh flow and forwards it to the splash view model's banner
 * events.
 */
package app.splash

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.auth.TokenEntity
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import com.telnorio.ewano.ui.fragments.splash.SplashFragmentViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshTokenCollector(
    private val viewModel: SplashFragmentViewModel,
    private val walletUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase
) : FlowCollector<ResponseState<out TokenEntity>> {

    override suspend fun emit(value: ResponseState<out TokenEntity>) {
        if (value is ResponseState.Error) {
            // A 401 or 403 HTTP code clears the balance instance, while a null exception, a null
            // code or any other code leaves it in place.
            val code = value.localException?.httpCode
            if (code == 401)
                walletUseCase.clearBalanceInstance()
            else if (code == 403)
                walletUseCase.clearBalanceInstance()
        }
        // Every state, successful or not, is emitted only after the clearing step.
        viewModel.bannerEvents.emit(value)
        value.data?.token
        value.data?.refreshToken
    }
}
