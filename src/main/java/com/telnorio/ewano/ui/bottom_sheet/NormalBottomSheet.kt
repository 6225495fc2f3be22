/*
 * Shows the BottomSheetNormal layout with no views bound; it inflates through the inflater
 * parameter and returns the root without keeping the binding. onViewCreated passes a local tag to
 * MainActivity.logScreenView only when that tag is non-null.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnorio.ewano.databinding.BottomSheetNormalBinding
import com.telnorio.ewano.ui.activity.MainActivity

class NormalBottomSheet : BaseBottomSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return BottomSheetNormalBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The screen tag may be null here, so logging is skipped when it is
        val screenTag: String? = null
        // The cast requires a MainActivity host.
        screenTag?.let { (requireActivity() as MainActivity).logScreenView(it) }
    }
}
