package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/**
 * Only a title is passed; null is stored under the key as it is.
 */
data class ActionToUtilityBill(
    val title: String?
) : NavDirections {
    override fun getArguments(): Bundle {
        return Bundle().apply {
            putString("title", this@ActionToUtilityBill.title)
        }
    }



    override fun getActionId(): Int {
        return R.id.action_to_utility_bill_fragment
    }
}
