/*
 * Navigation action to the operator bill screen; arguments yields a fresh Bundle carrying only the
 * nullable title string.
 */
package app.navigation4

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

data class ActionToOperatorBill(
    val title: String? = null
) : NavDirections {
    override val actionId: Int = R.id.action_to_operatorBill

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            return result
        }
}
