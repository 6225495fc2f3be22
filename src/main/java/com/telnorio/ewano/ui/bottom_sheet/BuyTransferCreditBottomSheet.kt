/*
 * A bottom sheet that offers two actions for a wallet balance item: transfer credit and shop. Its
 * title is a string resource with the xxx placeholder replaced by the item's title text. Each row
 * gets a debounced BuyTransferCreditLambda, kind 0 for transfer and kind 1 for shop. The binding
 * is a nullable field that is set in onCreateView and read with !!, so view work must come after
 * inflation.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.belbero.CallbackDispatcher
import app.creditTransfer.BalanceBannerAction
import app.helpers.setDebouncedClickListener
import app.cardselection.BuyTransferCreditLambda
import com.telnorio.ewano.databinding.BottomSheetBuyTransferCreditBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletBalancesEntity
import com.telnorio.ewano.ui.activity.MainActivity

class BuyTransferCreditBottomSheet(
    val item: WalletBalancesEntity,
    private val isTransferCreditClickedCallBack: CallbackDispatcher,
    val buyShopCallback: CallbackDispatcher,
    private val onDismissCallback: BalanceBannerAction,
) : BaseBottomSheet() {
    private val tag4 = "BuyTransferCreditBottomSheet"

    /** The transfer callback, as the split-out click lambda reads it. */
    val transferCreditCallback get() = isTransferCreditClickedCallBack
    private var binding: BottomSheetBuyTransferCreditBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetBuyTransferCreditBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).logScreenView(tag4)

        // context?.getString gives null when the sheet is detached, and the title is then set to
        // null, which shows as empty text.
        binding!!.titleText.text = context?.getString(R.string.buy_charge_with_account_money_button_title)?.replace("xxx", item.title.toString())

        binding!!.transferCreditRel.setDebouncedClickListener(BuyTransferCreditLambda(this, 0))
        binding!!.shopRel.setDebouncedClickListener(BuyTransferCreditLambda(this, 1))

    }
    override fun onDismiss(dialog: DialogInterface) {
        // The dismiss callback runs before the base dismissal, on every dismissal, whether the
        // user closes the sheet or code does.
        onDismissCallback.invoke()
        super.onDismiss(dialog)
    }
}
