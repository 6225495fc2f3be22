package com.telnorio.ewano.ui.bottom_sheet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnorio.ewano.core.data.source.entity.gift.GiftCardDetailsEntity
import com.telnorio.ewano.ui.activity.MainActivity
import app.helpers.setDebouncedClickListener
import com.telnorio.ewano.databinding.VoucherBinding

/**
 * Details may be null; the title and description then show as empty. The defaults give the
 * fragment manager the no-argument constructor it recreates the sheet with; a recreated sheet has
 * no details and no callback.
 */
class VoucherBottomSheet(
    val giftCardDetails: GiftCardDetailsEntity? = null,
    val addVoucherSerialCard: (Any?, Any?) -> Any? = { _, _ -> }
) : BaseBottomSheet() {
    lateinit var binding: VoucherBinding
    override val TAG = VoucherBottomSheet::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VoucherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).logScreenView(TAG)
        binding.description.text = giftCardDetails?.description
        binding.title.text = giftCardDetails?.title
        // A color that is null or not a valid color string (parseColor throws on it) leaves the
        // layout's own background.
        runCatching { Color.parseColor(giftCardDetails?.color) }.onSuccess { binding.layout.setBackgroundColor(it) }
        // The debounced listener keeps rapid taps from calling dismiss more than once.
        binding.btnRegisterVoucher.setDebouncedClickListener {
            // Closes the sheet and asks for the card's serial (DispatchLambda 13: addVoucherSerialCard with its id and title).
            app.cardselection.DispatchLambda(this, 13)()
        }
    }
}
