/*
 * Wraps the wallet balance use case so a caller can run its balance update as one suspend call.
 */
package app.navigation2

import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase

class WalletBalanceUpdate(
    private val walletBalanceUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase
) {
    suspend operator fun invoke(){
        walletBalanceUseCase.updateWalletBalance()
    }
}
