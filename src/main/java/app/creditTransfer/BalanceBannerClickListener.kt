/*
 * A click listener that asks the balance banner fragment to show its loading state on every click,
 * whatever kind it was built with.
 */
package app.creditTransfer

import android.view.View
import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerFragment

class BalanceBannerClickListener(val fragment: BalanceBannerFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                this.fragment.showLoading()
            }

            else -> {
                this.fragment.showLoading()
            }
        }
    }
}
