/*
 * Navigation action for the utility bill screen. Its arguments Bundle, built anew on each read,
 * holds only the nullable title.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

data class ActionToUtilityBill(
    val title: String?
) : NavDirections {
    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("title", this@ActionToUtilityBill.title)
        }
    }



    override val actionId: Int get() {
        return R.id.action_to_utility_bill_fragment
    }
}
