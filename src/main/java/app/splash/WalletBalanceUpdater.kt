/*
 * Asks the wallet-balance use case, taken from the application's AppComponent entry point, to
 * update the wallet balance, and suspends until that call returns.
 */
package app.splash

import android.content.Context
import app.di.AppComponent
import dagger.hilt.android.EntryPointAccessors
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase

 class WalletBalanceUpdater(private val context: Context) {

    suspend fun run() {
        ((EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponent)
            .walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get() as WalletBalanceInMemoryOrLocalOrRemoteUseCase).updateWalletBalance()
    }
}
