package app.splash

import android.content.Context
import app.di.AppComponent
import app.entry.AppEntryPoint
import app.support.ServiceLocator

 class WalletBalanceUpdater(private val context: Context) {

    /**
     * Looks up the wallet use case on every call rather than holding it.
     */
    suspend fun run() {
        (ServiceLocator
            .getEntryPoint(context, AppEntryPoint::class.java) as AppComponent)
            .walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get().updateWalletBalance()
    }
}
