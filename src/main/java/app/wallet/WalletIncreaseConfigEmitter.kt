package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM
import kotlinx.coroutines.CoroutineScope

class WalletIncreaseConfigEmitter(private val viewModel: WalletIncreaseFragmentVM) {
    // Loads the wallet increase core config from memory or local storage and emits it
    suspend fun invoke(scope: CoroutineScope) {
        // Reads the cached config when available, otherwise local storage, and walks down to the
        // wallet increase core section.
        val config = viewModel.configSharedUseCase.getConfigFromMemoryOrLocal()
            .configuration
            .coreServices
            .walletIncrease
            .increaseWalletCoreConfig

        // Suspends until the description events flow accepts the config.
        viewModel.descriptionEvents.emit(config)
    }
}
