package servicebill

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the service bill screen: the title that the navigation action passes, if any. */
data class ServiceBillFragmentArgs(val title: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceBillFragmentArgs = ServiceBillFragmentArgs(bundle.getString("title"))
    }
}
