package wallet

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the card refund screen: the optional title that ActionToCardRefund puts in the bundle.
 */
data class CardRefundFragmentArgs(val title: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardRefundFragmentArgs {
            bundle.classLoader = CardRefundFragmentArgs::class.java.classLoader
            return CardRefundFragmentArgs(bundle.getString("title"))
        }
    }
}
