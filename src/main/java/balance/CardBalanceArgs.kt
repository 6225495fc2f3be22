package balance

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the card balance screen: the optional title that ActionToCardBalance puts in its
 * bundle.
 */
data class CardBalanceArgs(val title: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardBalanceArgs {
            bundle.classLoader = CardBalanceArgs::class.java.classLoader
            return CardBalanceArgs(bundle.getString("title"))
        }
    }
}
