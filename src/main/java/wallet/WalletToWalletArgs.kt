package wallet

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the wallet-to-wallet screen: the origin shown as its toolbar title.
 */
data class WalletToWalletArgs(val origin: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WalletToWalletArgs {
            bundle.classLoader = WalletToWalletArgs::class.java.classLoader
            return WalletToWalletArgs(bundle.getString("origin"))
        }
    }
}
