/*
 * Describes the navigation action to the card refund screen. It carries only the nullable title,
 * put into a fresh Bundle under "title" on each read.
 */
package home.navigation

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

public data class ActionToCardRefund(
    public val title: String?,
) : NavDirections {
    public override val actionId: Int = R.id.action_toCardRefund

    public override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            return result
        }
}
