package privoto

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the gift-card (PrivoTo) screen: the title its toolbar shows, if the navigation action passes one. */
data class SharedViewModel(val title: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SharedViewModel = SharedViewModel(bundle.getString("title"))
    }
}
