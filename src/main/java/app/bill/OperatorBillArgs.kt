package app.bill

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the operator bill screen: the title that the navigation action passes, if any. */
data class OperatorBillArgs(val title: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OperatorBillArgs = OperatorBillArgs(bundle.getString("title"))
    }
}
