/*
 * Click listener that shows a message dialog with the titlePinLock string over the fragment's
 * activity. Scenario 0 and every other scenario run the same steps.
 */
package card.management

import android.app.Activity
import android.view.View
import app.ui.dialog.DateUtils
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment

class MessageClickListener(val fragment: EwanoCardManagementFragment, val scenario: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (scenario) {
            0 -> {
                val message: String = fragment.getString(R.string.titlePinLock)
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this listener must only fire while the fragment is attached. The same holds
                // for getString just above.
                val activity: Activity = fragment.requireActivity()
                DateUtils.showMessageDialog(message, activity)
            }
            else->
            {
                val message: String = fragment.getString(R.string.titlePinLock)
                val activity: Activity = fragment.requireActivity()
                DateUtils.showMessageDialog(message, activity)
            }
        }
    }
}
