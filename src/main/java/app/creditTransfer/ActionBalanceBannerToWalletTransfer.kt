package app.creditTransfer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/**
 * The balance banner's wallet-to-wallet entry: navigates to the wallet transfer screen with no
 * arguments.
 */
class ActionBalanceBannerToWalletTransfer : NavDirections {
    override val actionId: Int get() = R.id.action_balanceBannerFragment_to_walletToWalletFragment

    override val arguments: Bundle get() = Bundle()
}
