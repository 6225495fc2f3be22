package charity

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the charity screen: the title that the navigation action passes, if any. */
data class CharityFragmentArgs(val title: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CharityFragmentArgs = CharityFragmentArgs(bundle.getString("title"))
    }
}
