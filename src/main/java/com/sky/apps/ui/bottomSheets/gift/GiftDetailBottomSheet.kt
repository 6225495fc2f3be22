/*
 * Shows a dialog sheet describing one gift card, which is read as a parcelable from the fragment
 * arguments under "giftCardDetail". It fills in the title, the description, a fixed icon, an
 * optional expiry line and the card colour, then hands buy and close clicks to listener objects
 * that receive this sheet. The style is set in onCreate, before the dialog is built.
 */
package com.sky.apps.ui.bottomSheets.gift

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.SheetGiftDetailBinding
import com.sky.apps.data.apiDataModel.gift.GiftCardDetailResp
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ExpiryDateFormatter
import unnamed.GiftBuyListener
import unnamed.GiftCloseListener

@AndroidEntryPoint
class GiftDetailBottomSheet(
    private val callback: () -> Unit
) : Hilt_GiftDetailBottomSheet() {
    private val tag = GiftDetailBottomSheet::class.java.simpleName
    lateinit var binding: SheetGiftDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style is set here, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        Log.d(tag, "onCreateView:")
        binding = SheetGiftDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated: ")
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        Log.d(tag, "initView: ")
        // This throws if the argument is missing or is not a GiftCardDetailResp.
        val giftCardDetailResp = requireArguments().getParcelable<Parcelable>(
            "giftCardDetail"
        ) as GiftCardDetailResp
        binding.title.text = giftCardDetailResp.title
        binding.creditTitleTv.isSelected = true // for long text scroll effect
        binding.creditTitleTv.text = giftCardDetailResp.description
        binding.image.setImageResource(R.drawable.ic_wallet_gift_icon)

        // Visibility and text test the same condition. An empty expiry gives GONE and empty text.
        binding.expireDateTv.visibility =
            if (giftCardDetailResp.expiry.isNotEmpty()) View.VISIBLE else View.GONE
        binding.expireDateTv.text = if (giftCardDetailResp.expiry.isNotEmpty()) {

            "${getString(R.string.creditWithColon)} ${
                ExpiryDateFormatter.format(giftCardDetailResp.expiry)
            }"
        } else ""

        // A non-empty colour must be in a format Color.parseColor accepts, such as "#FF0000" for
        // red. Otherwise parseColor throws IllegalArgumentException. An empty colour falls back to
        // the gold resource.
        if (giftCardDetailResp.color.isNotEmpty())
            binding.card.setBackgroundColor(Color.parseColor(giftCardDetailResp.color))
        else
            binding.card.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gold
                )
            )
        // Each listener gets this sheet, so it can act on it.
        binding.btnBuyFromStore.setOnClickListener(GiftBuyListener(this))

        binding.btnClose.setOnClickListener(GiftCloseListener(this))
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }
}
