/*
 * Handles a click on the security settings screen through the fragment's nav controller, choosing
 * the action by the mode fixed at construction.
 */
package settings

import android.view.View
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.setting.SecuritySettingFragment

/** Clicks of the security settings screen: 0 back, 1 the password row, 2 the sessions row. */
class SecuritySettingClickListener(
    private val fragment: SecuritySettingFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val navController = fragment.findNavController()
        // Any mode besides 0 and 1, not only 2, opens the sessions screen.
        when (mode) {
            0 -> navController.navigateUp()
            1 -> navController.navigate(R.id.passwordSettingFragment)
            else -> navController.navigate(R.id.sessionFragment)
        }
    }
}
