/*
 * Navigation action to the operator bill screen; its only argument is a nullable title stored
 * under "title".
 */
package app.navigation3

import com.telnorio.ewano.R
import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionToOperatorBill(
    val title: String?
) : NavDirections {
    override val actionId = R.id.actionToOperatorBill

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            return result
        }
}
