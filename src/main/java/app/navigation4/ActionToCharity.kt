/*
 * Navigation action to the charity screen, passing only the optional title in a Bundle built anew
 * on each read.
 */
package app.navigation4

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

data class ActionToCharity(
    val title: String? = null
) : NavDirections {
    override val actionId: Int = R.id.action_to_charity

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            return result
        }
}
