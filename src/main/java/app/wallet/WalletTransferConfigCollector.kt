package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletVM
import java.util.Objects

/**
 * Emits the wallet transfer core configuration read from memory or local storage.
 */
suspend fun walletTransferConfigCollector(vm: WalletToWalletVM) = with(vm) {
    // The config is read once per call and is not re-read when storage changes, so only the value
    // at call time is emitted.
    val config = configSharedUseCase.getConfigFromMemoryOrLocal()
        .configuration.coreServices.walletTransfer.walletTransferCoreConfig
    Objects.toString(config)
    // The value is emitted to loadingEvents, not infoDialogState, so observers of that flow
    // receive the config object.
    loadingEvents.emit(config)
}
