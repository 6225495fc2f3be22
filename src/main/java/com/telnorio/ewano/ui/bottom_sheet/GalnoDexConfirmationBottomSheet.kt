/*
 * Shows a confirmation sheet for a GalnoDex payment. onCreateView inflates the layout.
 * onViewCreated logs the screen, fills in the entered amount, the entity's total, branch title and
 * provider title, and wires the two buttons. Confirm hands the entity to the optional listener,
 * and cancel only dismisses the sheet.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telnorio.ewano.core.data.source.entity.GalnoDexEntity.GalnoDexEntity
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.ui.activity.MainActivity

import com.telnorio.ewano.databinding.ThirdPartyQrConfirmationBinding

import home.navigation.HomeQrResultHandler

class GalnoDexConfirmationBottomSheet(
    private val amount: Long,
    private val galnoDexData: GalnoDexEntity,
    val listener: HomeQrResultHandler?
) : BaseBottomSheet() {
    override val TAG = GalnoDexConfirmationBottomSheet::class.java.simpleName
    private lateinit var binding: ThirdPartyQrConfirmationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ThirdPartyQrConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).logScreenView(TAG)

        // The Long amount is turned into its decimal string first, because getMoneyFormat is
        // called on a string here; for example, 15000 becomes "15000" before it is formatted.
        binding.tpAmountValue.text = (amount.toString()).getMoneyFormat()
        binding.totalAmountValue.text = galnoDexData.amount.getMoneyFormat()
        binding.billName.text = galnoDexData.branchTitle
        binding.providerName.text = galnoDexData.providerTitle
        // With a null listener, a confirm tap does nothing, and this code does not dismiss the
        // sheet either way.
        binding.btnConfirm.setOnClickListener { listener?.invoke(galnoDexData) }
        binding.btnCancel.setOnClickListener { dismiss() }
    }
}
