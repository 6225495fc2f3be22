/*
 * Shows the support contact layout in a bottom sheet and logs the screen view once the view
 * exists. It adds no click handling or state beyond the binding.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telnorio.ewano.databinding.SupportFrgLayoutBinding
import com.telnorio.ewano.ui.activity.MainActivity

class SupportContactBottomSheet : BaseBottomSheet() {

    private var _binding: SupportFrgLayoutBinding? = null
    private val binding get() = _binding!!
    override val TAG = SupportContactBottomSheet::class.java.simpleName
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SupportFrgLayoutBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Assumes the host activity is MainActivity; in any other activity the cast throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).logScreenView(TAG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
