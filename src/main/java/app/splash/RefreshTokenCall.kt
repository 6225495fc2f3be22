/*
 * Refreshes the auth token by taking the auth and wallet-balance use cases from the application's
 * AppComponent entry point and collecting the refresh flow with a RefreshTokenCollector. The
 * collector gets each emitted state along with the splash view model, so token results reach the
 * banner events and auth failures can clear the cached balance.
 */
package app.splash

import android.content.Context
import app.di.AppComponent
import com.telnorio.ewano.core.domain.auth.AuthUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import com.telnorio.ewano.ui.fragments.splash.SplashFragmentViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.Flow
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.auth.TokenEntity

internal  class RefreshTokenCall(
    private val context: Context,
    private val viewModel: SplashFragmentViewModel
    )  {

        /**
         * Suspends until the refresh flow completes, and an exception thrown by the flow or the
         * collector propagates to the caller.
         */
        suspend fun run() {
            // the entry point is implemented by the app component
            val appEntryPoint =
                EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponent
            val authUseCase: AuthUseCase = appEntryPoint.authUseCaseProvider.get() as AuthUseCase
            val walletUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase =
                appEntryPoint.walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get() as WalletBalanceInMemoryOrLocalOrRemoteUseCase
            @Suppress("UNCHECKED_CAST")
            (authUseCase.refreshToken() as Flow<ResponseState<out TokenEntity>>).collect(RefreshTokenCollector(viewModel, walletUseCase))
        }
    }
