/*
 * Shows the welfare-type balance sheet. onCreateView inflates HomeBalanceWelfareTypeBinding and
 * returns only its root, so nothing is bound later. onViewCreated passes a local screen tag to
 * MainActivity.logScreenView when it is non-null, and dismissal runs only the superclass
 * behaviour.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnorio.ewano.databinding.HomeBalanceWelfareTypeBinding
import com.telnorio.ewano.ui.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeBalanceWelfareTypeBottomSheet : Hilt_HomeBalanceWelfareTypeBottomSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Uses the fragment's layoutInflater, not the parameter; attachToRoot is false because the
        // dialog attaches the view.
        return HomeBalanceWelfareTypeBinding.inflate(layoutInflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The screen tag is null here, so it is only logged when set
        val screenTag: String? = null
        // The cast throws ClassCastException unless the host is a MainActivity.
        screenTag?.let { (requireActivity() as MainActivity).logScreenView(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
