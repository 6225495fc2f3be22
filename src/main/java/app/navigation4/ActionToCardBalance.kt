/*
 * Navigation action to the card balance screen; arguments builds a new Bundle holding only the
 * title, which may be null.
 */
package app.navigation4

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

data class ActionToCardBalance(
    val title: String? = null
) : NavDirections {
    override val actionId: Int = R.id.action_to_cardBalance

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            return result
        }
}
