/*
 * Handles button clicks for PrileRaIntroParentFragment: mode 0 makes the fragment go back, and
 * every other mode navigates forward by a fixed action.
 */
package prilera.intro.ui

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.ui.fragments.close_credit.intro.PrileRaIntroParentFragment

class PrileRaIntroClickListener(val fragment: PrileRaIntroParentFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                this.fragment.navigateBack()
                return
            }

            else -> {
                // ActionOnlyNavDirections carries only the action ID, with no arguments.
                this.fragment.navigateTo(ActionOnlyNavDirections(2131361904))
                return
            }
        }
    }
}
