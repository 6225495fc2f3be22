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
        // attachToParent is false because the dialog attaches the returned root itself.
        return BottomSheetNormalBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The screen tag is null here, so logging it throws
        val screenTag: String? = null
        (requireActivity() as MainActivity).logScreenView(screenTag!!)
    }
}
