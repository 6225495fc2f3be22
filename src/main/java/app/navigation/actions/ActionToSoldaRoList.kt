/*
 * Navigation action for the QR shop list. On each arguments read it builds a new Bundle with the
 * nullable title and a deep-link flag, which is false unless the caller sets it.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

data class ActionToSoldaRoList(
    val title: String?,
    val isFromDeepLink: Boolean = false
) : NavDirections {
    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("title", this@ActionToSoldaRoList.title)
            putBoolean("isFromDeepLink", this@ActionToSoldaRoList.isFromDeepLink)
        }
    }

    override val actionId: Int get() {
        return R.id.action_to_qr_shop_list

    }


}
