/*
 * Shows one shop branch's name in a bottom sheet and wires its phone and address rows to
 * SoldaRoOptionClickListener, giving each listener the sheet itself and a row index. onClick is
 * the function callers supply to act on the chosen row, taking a key and the row's title.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telnorio.ewano.core.data.source.entity.config.configuration.ShopBranchesEntity
import com.telnorio.ewano.databinding.LayoutSoldaRoOptionsBinding
import com.telnorio.ewano.ui.activity.MainActivity
import app.cardselection.SoldaRoOptionClickListener

/**
 * Bottom sheet for one shop branch; the phone and address rows report back through onClick with
 * the value to act on and the row's shown text (SoldaRoOptionClickListener).
 */
class SoldaRoPDPOptionsBSH constructor(val branch: ShopBranchesEntity, val onClick: (key: String, title: String) -> Any?) : BaseBottomSheet() {
    private var _binding: LayoutSoldaRoOptionsBinding? = null
    /**
     * Public, unlike the other sheets' bindings, so code holding the sheet can reach its views.
     * Reading it before onCreateView has run throws.
     */
    val binding get() = _binding!!
    override val TAG = SoldaRoPDPOptionsBSH::class.java.simpleName
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = LayoutSoldaRoOptionsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).logScreenView(TAG)
        binding.nameText.text = branch.name

        // Index 0 marks the phone row and 1 the address row, and the sheet itself is passed along
        // with the index.
        binding.phoneView.setOnClickListener(SoldaRoOptionClickListener(0, this))
        binding.addressView.setOnClickListener(SoldaRoOptionClickListener(1, this))
    }
}
