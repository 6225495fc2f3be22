/*
 * Navigation action to the charity screen; its only argument is a nullable title stored under
 * "title".
 */
package app.navigation3

import com.telnorio.ewano.R
import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionToCharity(
    val title: String?
) : NavDirections {
    override val actionId = R.id.actionToCharity

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            return result
        }
}
