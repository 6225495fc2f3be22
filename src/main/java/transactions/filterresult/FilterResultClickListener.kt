/*
 * Handles clicks by kind: 0 goes back, 1 opens credit management, and any other value also goes
 * back.
 */
package transactions.filterresult

import android.view.View
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment

class FilterResultClickListener(private val fragment: FilterResultFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.navigateBack()
            1 -> fragment.navigateTo(CreditManagementNavigation())
            else -> fragment.navigateBack()
        }
    }
}
