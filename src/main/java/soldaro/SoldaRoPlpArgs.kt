package soldaro

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the SoldaRo shop list; each missing key takes its default.
 */
class SoldaRoPlpArgs(
    val isFromHome: Boolean = false,
    val title: String = "",
    val balancesIdFromHome: Array<String>? = null,
    val useConfigTitle: Boolean = false,
    val shopTitle: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SoldaRoPlpArgs {
            bundle.setClassLoader(SoldaRoPlpArgs::class.java.classLoader)
            return SoldaRoPlpArgs(
                bundle.getBoolean("isFromHome", false),
                bundle.getString("title", ""),
                bundle.getStringArray("balancesIdFromHome"),
                bundle.getBoolean("useConfigTitle", false),
                // The openers (ActionToSoldaRoList) name the list's title "title": it is the header's title.
                bundle.getString("shopTitle") ?: bundle.getString("title", "")
            )
        }
    }
}
