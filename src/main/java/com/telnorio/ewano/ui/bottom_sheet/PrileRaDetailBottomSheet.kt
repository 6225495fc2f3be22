/*
 * Shows a menu of up to four rows: collateral, support, regulations and exit. Each row gets a
 * fixed title, subtitle and icon. A tap dismisses the sheet and then invokes that row's handler.
 * The constructor flags decide which rows are made visible and which texts the regulations row
 * shows.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.prilera.PrileRaActionHandler
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.activity.MainActivity
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import com.telnorio.ewano.databinding.BottomSheetPrileRaDetailBinding

class PrileRaDetailBottomSheet(
    private val isCollateralVisible: Boolean,
    private val isSecondItemVisible: Boolean,
    val onCollateralItemClicked: PrileRaActionHandler,
    val onSupportItemClicked: PrileRaActionHandler,
    val onRegulationsItemClicked: PrileRaActionHandler,
    val onExitItemClicked: PrileRaActionHandler
) : BaseBottomSheet() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: BottomSheetPrileRaDetailBinding
    override val TAG = "LorbeRelBottomSheet"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = LayoutInflater.from(requireContext())
            .inflate(R.layout.bottom_sheet_prile_ra_detail, container, false)
        binding = BottomSheetPrileRaDetailBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).logScreenView(TAG)
        // Only when isCollateralVisible is false is the collateral row made visible, together with
        // the exit row if isSecondItemVisible is true. When the flag is true, neither row is
        // touched and both keep the visibility set in the layout.
        if (!isCollateralVisible) {
            binding.collateralItem.root.makeVisible()

            if (isSecondItemVisible) {
                binding.exitItem.root.makeVisible()
            }
        }

        binding.collateralItem.apply {
            title.text = getString(R.string.give_image_collateral)
            subtitle.text = getString(R.string.credit_image_collateral_info)
            icon.setImageResource(R.drawable.img_image_collateral)
            // The sheet is dismissed before the handler runs, so any screen the handler opens
            // follows the closing sheet. The same order holds for the other three rows.
            root.setDebouncedClickListener {
                dismiss()
                onCollateralItemClicked.invoke()
            }
        }

        binding.supportItem.apply {
            title.text = getString(R.string.communication_with_support)
            subtitle.text = getString(R.string.communication_with_support_info)
            icon.setImageResource(R.drawable.img_communication_with_support)
            root.setDebouncedClickListener {
                dismiss()
                onSupportItemClicked.invoke()
            }
        }

        binding.regulationsItem.apply {
            // The regulations row uses the collateral texts when isCollateralVisible is true and
            // the general credit texts otherwise; its icon stays the same in both cases.
            title.text = if (isCollateralVisible) getString(R.string.image_collateral_regulation)
            else
                getString(R.string.credit_regulation_title)
            subtitle.text = if (isCollateralVisible)
                getString(R.string.image_collateral_regulation_info)
            else
                getString(R.string.credit_regulation_info)
            icon.setImageResource(R.drawable.img_credit_regulation)
            root.setDebouncedClickListener {
                dismiss()
                onRegulationsItemClicked.invoke()
            }
        }

        // The exit row's texts and click handler are set even while the row is hidden, so they are
        // already in place if it is made visible.
        binding.exitItem.apply {
            title.text = getString(R.string.exit_credit)
            subtitle.text = getString(R.string.exit_credit_info)
            icon.setImageResource(R.drawable.img_exit_credit)
            root.setDebouncedClickListener {
                dismiss()
                onExitItemClicked.invoke()
            }
        }
    }
}
