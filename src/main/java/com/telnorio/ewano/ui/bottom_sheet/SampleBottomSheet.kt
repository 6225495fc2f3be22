/*
 * Has no logic of its own: it only inflates the sample layout and returns its root, keeping no
 * reference to the binding.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telnorio.ewano.databinding.LayoutSampleBottomSheetBinding

class SampleBottomSheet: BaseBottomSheet() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LayoutSampleBottomSheetBinding.inflate(layoutInflater, container, false).root
    }
}
