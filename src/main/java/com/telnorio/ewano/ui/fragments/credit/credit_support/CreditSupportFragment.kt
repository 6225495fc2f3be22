package com.telnorio.ewano.ui.fragments.credit.credit_support

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment

/**
 * The credit support screen. A picked option's id goes through ReceiverDispatchFunction 12 (0 asks
 * to confirm, then CreditSupportAction 9 shows the update text; 1 opens the credit FAQ).
 */
class CreditSupportFragment : BaseFragment(R.layout.fragment_credit_support) {

    /** Leaves the screen (app.credit.billstatus.ViewModelStoreProvider 4). */
    fun onCallbackInvoked() = navigateBack()
}
