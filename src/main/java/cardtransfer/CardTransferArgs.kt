package cardtransfer

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the card transfer screen: the optional title that its action puts in the bundle.
 */
data class CardTransferArgs(val title: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardTransferArgs {
            bundle.classLoader = CardTransferArgs::class.java.classLoader
            return CardTransferArgs(bundle.getString("title"))
        }
    }
}
