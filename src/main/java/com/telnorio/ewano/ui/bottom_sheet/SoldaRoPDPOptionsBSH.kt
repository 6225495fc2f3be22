package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telnorio.ewano.core.data.source.entity.config.configuration.ShopBranchesEntity
import com.telnorio.ewano.databinding.LayoutSoldaRoOptionsBinding
import com.telnorio.ewano.ui.activity.MainActivity

/**
 * Bottom sheet for one shop branch; both option rows report back through onClick with a fixed
 * position index and the branch passed in.
 */
class SoldaRoPDPOptionsBSH constructor(val branch: ShopBranchesEntity, private val onClick: (pos: Int, branch: ShopBranchesEntity) -> Unit) : BaseBottomSheet() {
    private var _binding: LayoutSoldaRoOptionsBinding? = null
    /**
     * Valid only between onCreateView and view destruction; reading it outside that window throws
     * because _binding is null.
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

        // Position 0 stands for netPrice and 1 for endPrice, so the caller's handling of these
        // indices must stay in step with this order.
        binding.netPrice.setOnClickListener { onClick(0, branch) }
        binding.endPrice.setOnClickListener { onClick(1, branch) }
    }
}
