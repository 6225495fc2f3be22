/*
 * Routes item callbacks to per-screen handling through a single three-argument function object.
 * Its integer kind picks the branch in invoke. Its receiver is the screen, sheet, adapter or plain
 * lambda that the branch casts and then mutates. A caller builds an instance with a receiver and a
 * kind and hands it to an adapter as a callback; each later invoke casts the three untyped
 * arguments to that kind's item type and positions. Most branches follow one selection pattern:
 * mark the new row, clear the previous one, notify the adapter for both rows, then update inputs
 * or view-model state.
 */
package app.violation

import androidx.lifecycle.viewModelScope
import app.charity.setCharityPdpValue
import app.navigation.NavControllerHelper
import com.telnorio.ewano.databinding.FragmentCreditFaqBinding as CreditFaqBinding
import app.ui.binding.ListBinding
import app.ui.delegates.DelegateAdapter
import app.wallet.UpdateAmount
import kotlinx.coroutines.launch
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.core.data.source.entity.car_price.CarBrandInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car_price.CarColorInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car_price.CarModelInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car_price.CarTypeInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car_price.CarYearsEntity
import com.telnorio.ewano.core.data.source.entity.charity.CharityAmountModel
import com.telnorio.ewano.core.data.source.entity.charity.CharityCategoryEntity
import com.telnorio.ewano.core.data.source.entity.config.ServiceCodeEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.data.source.entity.direct_debit.IncreaseWalletType
import com.telnorio.ewano.core.data.source.entity.more.FaqEntity
import com.telnorio.ewano.core.data.source.entity.profile.PackageHistoryModel
import com.telnorio.ewano.core.data.source.entity.profile.PhoneNumbersHistoryEntity
import com.telnorio.ewano.core.data.source.entity.profile.WalletTransferHistoryEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeAmountEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeOperatorEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeTypeEntity
import com.telnorio.ewano.core.util.concatZeroIfNeeded
import com.telnorio.ewano.ui.bottom_sheet.BuyChargeHelpBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.CharityIntentionBSH
import com.telnorio.ewano.ui.bottom_sheet.PackagesNumbersBSH
import com.telnorio.ewano.ui.bottom_sheet.TopUpNumbersBSH
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarColorBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarManufacturerBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarModelBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarTypeBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarYearBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.walletTransfer.WalletTransferBSH
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq.ShopFaqFragment
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment
import com.telnorio.ewano.ui.fragments.car.last_inquiry.LastInquiryViolationDetailsFragment
import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.faq.PrileToFragment
import com.telnorio.ewano.ui.fragments.credit.credit_support.credit_faq.CreditFaqFragment
import com.telnorio.ewano.ui.fragments.other.faq.FaqFragment
import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import com.telnorio.ewano.ui.fragments.topup.TopUpFragment
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletFragment
import com.telnorio.ewano.ui.view.RestrictedMobileInputLayout
import com.telnorio.ewano.util.view.LoadingButton
import com.telnorio.ewano.util.view.MobileInputLayout
import com.google.android.material.button.MaterialButton
import folderview.ServiceGroupAdapter

/**
 * Bound three-argument function reference used as an item callback. [kind] selects the
 * referenced member and the body that runs on [invoke].
 */
class CallbackDispatcher : Function3<Any?, Any?, Any?, Unit> {
    /** The screen or view model whose member this reference stands for. */
    @JvmField
    val receiver: Any?

    @JvmField
    val kind: Int

    /**
     * Full constructor. Only receiver and kind are stored, and they are the only state invoke
     * reads, so an instance does not change after construction.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) {
        // receiver is kept as Any? and is cast to the expected screen type only when invoke runs,
        // so a receiver that does not match its kind fails at call time rather than at
        // construction.
        this.receiver = receiver
        this.kind = kind
    }

    /**
     * Short form for a receiver and a kind. It fixes arity at 3 and flags at 0 and derives owner,
     * name and signature from kind through the companion. For example, kind 15 yields
     * TopUpFragment, "chargeAmountSelected" and that member's descriptor.
     */
    constructor(receiver: Any?, kind: Int) :
        this(3, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0, kind)

    /** A plain item callback (the picked item only), for the adapters' lambda-taking constructors. */
    constructor(onItem: (Nothing) -> Unit) : this(onItem, -1)

    /**
     * Every call casts its arguments to the types the current kind expects, so a wrong type, or
     * null for a non-null cast, throws before any state changes. Position arguments may arrive as
     * any Number; they are narrowed with toInt, or with toLong for kinds 4 and 5.
     */
    override operator fun invoke(_i: Any?, _v: Any?, _cid: Any?) {
        // The kind chosen at construction picks the branch. The value -1 is the plain-lambda form,
        // and 24 or any value not listed falls to the else branch.
        when (kind) {
            // Kind 0: the first argument decides between two actions. True opens the invoice
            // screen for transaction id v; false starts loading for cid through
            // ViolationImageLoader on the view model.
            0 -> {
                val i = _i as Boolean
                val v = _v as String
                val cid = _cid as ViolationAllDetailsEntity
                val outer = receiver as DraviRexPLPFragment
                // The second argument is the only transaction id sent, wrapped in a one-element
                // array, with PAYMENT as the transaction type and CAR_VIOLATION as the name type.
                if (i) {
                    outer.navigateTo(
                        NavControllerHelper.invoiceDirections(invoiceType = InvoiceTransactionType.PAYMENT.toString(), invoiceTypeName = InvoiceNameType.CAR_VIOLATION.toString(), transActionIds = arrayOf(v))
                    )
                } else {
                    val code1 = outer.viewModel
                    val violationId = cid.id
                    // Launched in viewModelScope, so the load is cancelled when the view model is
                    // cleared, and it runs on the dispatcher returned by ioDispatchers() rather
                    // than the caller's thread.
                    code1.viewModelScope.launch(code1.coroutineDispatchers.ioDispatchers()) { ViolationImageLoader(code1, violationId, cid).load() }
                }
            }
            // Kind 1 makes the same true/false decision for LastInquiryViolationDetailsFragment.
            // Here invoiceDirections takes positional arguments in the same order as kind 0's
            // named ones.
            1 -> {
                val i = _i as Boolean
                val v = _v as String
                val cid = _cid as ViolationAllDetailsEntity
                val outer = receiver as LastInquiryViolationDetailsFragment
                if (i) {
                    outer.navigateTo(
                        NavControllerHelper.invoiceDirections(
                            InvoiceTransactionType.PAYMENT.toString(),
                            InvoiceNameType.CAR_VIOLATION.toString(),
                            arrayOf(v)
                        )
                    )
                } else {
                    val code1 = outer.viewModel
                    val violationId = cid.id
                    // violationStatus is read on the calling thread before the coroutine starts.
                    // It is then passed to the app.car.violation loader together with the id and
                    // entity, whereas kind 0's loader takes no status.
                    val status = outer.violationStatus
                    code1.viewModelScope.launch(code1.coroutineDispatchers.ioDispatchers()) {
                        app.car.violation.ViolationImageLoader(
                            code1,
                            violationId,
                            cid,
                            status
                        ).load()
                    }
                }
            }
            // Kind 2: FAQ accordion on FaqFragment. The arguments are the clicked entity, its
            // position, and the position that was open before.
            2 -> {
                val cid = _i as FaqEntity
                val code = (_v as Number).toInt()
                val selectedPos = (_cid as Number).toInt()
                val outer1 = receiver as FaqFragment
                outer1.list[code].isShow = !cid.isShow
                val adapter = outer1.adapter
                // The previous row is touched only if it is a real position other than the clicked
                // one. With code 3 and selectedPos 1, rows 1 and 3 are updated and notified; with
                // selectedPos -1 or 3, only row 3 changes.
                if (!(selectedPos < 0 || selectedPos == code)) {
                    // cid.isShow is read again after the clicked row was written. If cid is the
                    // same object as list[code], this yields the clicked row's old state, so
                    // opening row 3 closes row 1.
                    outer1.list[selectedPos].isShow = !cid.isShow
                    adapter.notifyItemChanged(selectedPos)
                }
                adapter.notifyItemChanged(code)
                // Scrolls after notifying, so the toggled row is brought into view once it
                // rebinds.
                outer1.binding.rcFaq.smoothScrollToPosition(code)
            }
            // Kind 3: charity amount chips, with the new position second and the previous one
            // third. Nothing happens when they are equal, so tapping the selected chip again
            // leaves it selected.
            3 -> {
                val cid = _i as CharityAmountModel
                val i = (_v as Number).toInt()
                val i2 = (_cid as Number).toInt()
                val outer2 = receiver as CharityPDPFragment
                if (i != i2) {
                    val code1 = outer2.viewModel
                    // The amount stored in the view model comes from charityList[i], while the
                    // input text later comes from cid. The two agree only when cid is the element
                    // at i.
                    val charityAmount = outer2.charityList[i].amount
                    code1.amount = charityAmount
                    // setCharityPdpValue runs in viewModelScope with its default context, after
                    // amount has already been assigned synchronously on the line above.
                    code1.viewModelScope.launch { setCharityPdpValue(code1, charityAmount) }
                    // -1 means nothing was selected before. For example, going from i2 -1 to i 2
                    // only selects and notifies row 2.
                    if (i2 != -1) {
                        outer2.charityList[i2].isSelected = false
                        outer2.adapter.notifyItemChanged(i2)
                    }
                    outer2.charityList[i].isSelected = true
                    outer2.adapter.notifyItemChanged(i)
                    // selectedPositions is replaced through copy with (i2, i) as its first two
                    // positional arguments, so both the old and the new position are kept.
                    outer2.viewModel.selectedPositions = outer2.viewModel.selectedPositions.copy(i2, i)
                    outer2.binding.amountInput.textInput.setText(cid.amount)
                }
            }
            // Kinds 4 and 5 run identical code: the wallet type, the direct-debit state and the
            // third argument widened to Long go straight to handleBalanceSelection.
            4, 5 -> {
                val cid = _i as IncreaseWalletType
                val state = _v as DirectDebitState
                val type = (_cid as Number).toLong()
                (receiver as PaymentFragment).handleBalanceSelection(cid, state, type)
            }
            // Kind 6 toggles only the clicked FAQ row of the bottom sheet; unlike kind 2, no other
            // row is closed. adapter and bindingDelegate are read through .value and cast to
            // DelegateAdapter and ListBinding.
            6 -> {
                val cid = _i as FaqEntity
                val code = (_v as Number).toInt()
                val outer3 = receiver as BuyChargeHelpBottomSheet
                cid.toString()
                (outer3.items[code] as FaqEntity).isShow = !cid.isShow
                (outer3.adapter.value as DelegateAdapter).notifyItemChanged(code)
                (outer3.bindingDelegate.value as ListBinding).recyclerView.smoothScrollToPosition(code)
            }
            // Kind 7: single-choice charity category list, with the new index second and the last
            // selected index third.
            7 -> {
                val cid = _i as CharityCategoryEntity
                val code = (_v as Number).toInt()
                val lastSelectedPosition = (_cid as Number).toInt()
                val outer4 = receiver as CharityIntentionBSH
                cid.toString()
                val code1 = outer4.adapter
                val v1 = outer4
                // toList gives a new list instance holding the same element objects. The adapter
                // therefore receives a different list reference, while the isSelected changes
                // below still land on the elements it displays.
                val v2 = v1.list.toList()
                code1.submitList(v2)
                // selectedIndex is set before the flags move, so it already holds the tapped index
                // when the rows are notified.
                outer4.selectedIndex = code
                (outer4.list[lastSelectedPosition] as CharityCategoryEntity).isSelected = false
                (outer4.list[code] as CharityCategoryEntity).isSelected = true
                code1.notifyItemChanged(lastSelectedPosition)
                code1.notifyItemChanged(code)
                // The action button is enabled only when code is not -1. binding!! requires the
                // sheet's view to exist at that moment.
                outer4.binding!!.actionButton.setEnabled(code != -1)
            }
            // Kind 8: package-number history sheet. It stores the new position and the picked
            // msisdn, moves the selected flag from i2 to i, and notifies both rows.
            8 -> {
                val cid = _i as PackageHistoryModel
                val i = (_v as Number).toInt()
                val i2 = (_cid as Number).toInt()
                val outer5 = receiver as PackagesNumbersBSH
                cid.msisdn
                outer5.selectedPosition = i
                outer5.selectedMsisdn = cid.msisdn
                outer5.items[i2].isSelected = false
                outer5.items[i].isSelected = true
                outer5.adapter.notifyItemChanged(i2)
                // Once both rows are notified, confirm is enabled and the number input is filled
                // with the msisdn passed through concatZeroIfNeeded. The error is then disabled,
                // its text emptied and focus cleared.
                outer5.adapter.notifyItemChanged(i)
                (outer5.binding!!.confirmButton as MaterialButton).setEnabled(true)
                (outer5.binding!!.numberInput as RestrictedMobileInputLayout).textInput.setText(
                    cid.msisdn.concatZeroIfNeeded()
                )
                (outer5.binding!!.numberInput as RestrictedMobileInputLayout).inputLayout.setErrorEnabled(false)
                (outer5.binding!!.numberInput as RestrictedMobileInputLayout).setError("")
                (outer5.binding!!.numberInput as RestrictedMobileInputLayout).inputLayout.clearFocus()
            }
            // Kind 9: top-up number history. The input is reset first (inputState updated with an
            // empty string and the text cleared), and only then is the picked entry's number
            // written back into it.
            9 -> {
                val cid = _i as PhoneNumbersHistoryEntity
                val i = (_v as Number).toInt()
                val i2 = (_cid as Number).toInt()
                val outer6 = receiver as TopUpNumbersBSH
                val d1 = outer6.binding!!.topUpInputLayout
                d1.inputState.update("")
                d1.textInput.getText()?.clear()
                outer6.selectedPhoneNumber = cid
                outer6.selectedIndex = i
                cid.mno
                cid.number
                // The selected flags move only when historyList has entries, but both positions
                // are notified in either case.
                if (outer6.historyList.isNotEmpty()) {
                    outer6.historyList[i2].isSelected = false
                    outer6.historyList[i].isSelected = true
                }
                outer6.getAdapter().notifyItemChanged(i2)
                outer6.getAdapter().notifyItemChanged(i)
                (outer6.binding!!.confirmButton as MaterialButton).setEnabled(true)
                // The number goes through concatZeroIfNeeded before display. Because the error and
                // focus calls come after setText, the field ends with no error shown and no focus.
                outer6.binding!!.topUpInputLayout.textInput.setText(
                    cid.number.concatZeroIfNeeded()
                )
                outer6.binding!!.topUpInputLayout.inputLayout.setErrorEnabled(false)
                outer6.binding!!.topUpInputLayout.setError("")
                outer6.binding!!.topUpInputLayout.inputLayout.clearFocus()
            }
            // Kinds 10 to 14 share one pattern across the colour, manufacturer, model, type and
            // year sheets. code is the tapped position and the third argument the previous one,
            // with -1 meaning none.
            10 -> {
                val cid = _i as CarColorInquiryEntity
                val code = (_v as Number).toInt()
                val i2 = (_cid as Number).toInt()
                val outer7 = receiver as CarColorBottomSheet
                cid.toString()
                // Rows and the confirm button change only for a new position. With code 4 and
                // previous 1, row 1 is cleared, row 4 set, both notified and confirm enabled;
                // previous -1 skips the clearing; code equal to previous changes neither.
                if (code != i2) {
                    val v1 = outer7.adapter
                    if (i2 != -1) {
                        (outer7.items[i2] as CarColorInquiryEntity).isSelected = false
                        v1.notifyItemChanged(i2)
                    }
                    (outer7.items[code] as CarColorInquiryEntity).isSelected = true
                    v1.notifyItemChanged(code)
                    (outer7.binding!!.confirmBtn as LoadingButton).setLbIsEnable(true)
                }
                // selectedItem is assigned outside the check, so tapping the current row again
                // still sets it to cid.
                outer7.selectedItem = cid
            }
            // Kind 11 follows kind 10's steps for CarManufacturerBottomSheet with
            // CarBrandInquiryEntity items.
            11 -> {
                val cid = _i as CarBrandInquiryEntity
                val code = (_v as Number).toInt()
                val i2 = (_cid as Number).toInt()
                val outer8 = receiver as CarManufacturerBottomSheet
                cid.toString()
                if (code != i2) {
                    val v1 = outer8.adapter
                    if (i2 != -1) {
                        (outer8.items[i2] as CarBrandInquiryEntity).isSelected = false
                        v1.notifyItemChanged(i2)
                    }
                    (outer8.items[code] as CarBrandInquiryEntity).isSelected = true
                    v1.notifyItemChanged(code)
                    (outer8.binding!!.confirmBtn as LoadingButton).setLbIsEnable(true)
                }
                outer8.selectedItem = cid
            }
            // Kind 12 follows the same steps for CarModelBottomSheet with CarModelInquiryEntity
            // items.
            12 -> {
                val cid = _i as CarModelInquiryEntity
                val code = (_v as Number).toInt()
                val i2 = (_cid as Number).toInt()
                val outer9 = receiver as CarModelBottomSheet
                cid.toString()
                if (code != i2) {
                    val v1 = outer9.adapter
                    if (i2 != -1) {
                        (outer9.items[i2] as CarModelInquiryEntity).isSelected = false
                        v1.notifyItemChanged(i2)
                    }
                    (outer9.items[code] as CarModelInquiryEntity).isSelected = true
                    v1.notifyItemChanged(code)
                    (outer9.binding!!.confirmBtn as LoadingButton).setLbIsEnable(true)
                }
                outer9.selectedItem = cid
            }
            // Kind 13 follows the same steps for CarTypeBottomSheet with CarTypeInquiryEntity
            // items.
            13 -> {
                val cid = _i as CarTypeInquiryEntity
                val code = (_v as Number).toInt()
                val i2 = (_cid as Number).toInt()
                val outer10 = receiver as CarTypeBottomSheet
                cid.toString()
                if (code != i2) {
                    val v1 = outer10.adapter
                    if (i2 != -1) {
                        (outer10.items[i2] as CarTypeInquiryEntity).isSelected = false
                        v1.notifyItemChanged(i2)
                    }
                    (outer10.items[code] as CarTypeInquiryEntity).isSelected = true
                    v1.notifyItemChanged(code)
                    (outer10.binding!!.confirmBtn as LoadingButton).setLbIsEnable(true)
                }
                outer10.selectedItem = cid
            }
            // Kind 14 follows the same steps for CarYearBottomSheet; here confirmBtn is used
            // directly, without a cast.
            14 -> {
                val cid = _i as CarYearsEntity
                val code = (_v as Number).toInt()
                val i3 = (_cid as Number).toInt()
                val outer11 = receiver as CarYearBottomSheet
                cid.toString()
                if (code != i3) {
                    val v1 = outer11.adapter
                    if (i3 != -1) {
                        (outer11.items[i3] as CarYearsEntity).isSelected = false
                        v1.notifyItemChanged(i3)
                    }
                    (outer11.items[code] as CarYearsEntity).isSelected = true
                    v1.notifyItemChanged(code)
                    outer11.binding!!.confirmBtn.setLbIsEnable(true)
                }
                outer11.selectedItem = cid
            }
            // Kind 15: top-up amount chips. The guard requires an index different from
            // selectedChargeIndex and within 0 until chargeAmounts size. With index 0 current and
            // 5 amounts, tapping 2 proceeds, while tapping 0 or 5 does nothing.
            15 -> {
                val cid = _i as ChargeAmountEntity
                val i = (_v as Number).toInt()
                val outer12 = receiver as TopUpFragment
                cid.amout
                if (i != (outer12.viewModel.selectedChargeIndex.value as Number).toInt() && i >= 0 && i < outer12.chargeAmounts!!.size) {
                    outer12.viewModel.amountState.value = cid.amout
                    // The old selection is read from selectedChargeIndex before that index is
                    // overwritten below, which is why deselecting and notifying it must come
                    // before assigning i.
                    outer12.chargeAmounts!![
                            (outer12.viewModel.selectedChargeIndex.value as Number)
                                .toInt()
                        ].isSelected = false
                    outer12.amountAdapter.notifyItemChanged(
                        (outer12.viewModel.selectedChargeIndex.value as Number)
                            .toInt()
                    )
                    outer12.chargeAmounts!![i].isSelected = true
                    outer12.viewModel.selectedChargeIndex.value = i
                    outer12.amountAdapter.notifyItemChanged(i)
                    // submitList receives the same chargeAmounts object that was just mutated in
                    // place.
                    outer12.amountAdapter.submitList(outer12.chargeAmounts)
                    // isAmountSelected becomes true only for the entry whose amout is the string
                    // "-1"; any other amount sets it false.
                    outer12.viewModel.isAmountSelected.value = if (cid.amout == "-1") true else false
                }
            }
            // Kind 16: charge type chips. selectedCategory is set to the title on every tap, but
            // the rest runs only for a new index.
            16 -> {
                val cid = _i as ChargeTypeEntity
                val i = (_v as Number).toInt()
                val i2 = (_cid as Number).toInt()
                val outer13 = receiver as TopUpFragment
                outer13.viewModel.selectedCategory.value = cid.title
                if (i != i2) {
                    outer13.viewModel.chargeTypeState.value = cid.type
                    // chargeTypeState and selectedTypeIndex are assigned before the bounds check
                    // on i. A negative or too-large i therefore updates them while the type and
                    // amount lists stay as they were.
                    outer13.viewModel.selectedTypeIndex.value = i
                    cid.minAmount
                    cid.maxAmount
                    cid.stepAmount
                    if (i >= 0) {
                        if (i < outer13.chargeTypes!!.size) {
                            outer13.chargeTypes?.get(i)?.isSelected = true
                            outer13.typeAdapter.notifyItemChanged(i)
                            if (i2 != -1) {
                                outer13.chargeTypes?.get(i2)?.isSelected = false
                                outer13.typeAdapter.notifyItemChanged(i2)
                            }
                            // Amounts are reloaded after the type state and index were set, and
                            // the first amount becomes the selection: its flag, amountState, index
                            // 0 and isAmountSelected false. Element 0 is read with !!, so the
                            // loaded list must be non-empty.
                            outer13.chargeAmounts = outer13.loadChargeAmounts()
                            outer13.chargeAmounts!![0].isSelected = true
                            outer13.viewModel.amountState.value = outer13.chargeAmounts!![0].amout
                            outer13.viewModel.selectedChargeIndex.value = 0
                            outer13.amountAdapter.submitList(outer13.chargeAmounts)
                            outer13.viewModel.isAmountSelected.value = false
                        }
                    }
                }
            }
            // Kind 17: operator chips. selectedOperator is set to mno on every tap. A new index
            // cascades: operator flags move, types and then amounts are reloaded, and the first
            // type and first amount become selected.
            17 -> {
                val cid = _i as ChargeOperatorEntity
                val i = (_v as Number).toInt()
                val i2 = (_cid as Number).toInt()
                val outer14 = receiver as TopUpFragment
                cid.mno
                outer14.viewModel.operatorFlag.getValue() as Boolean
                outer14.viewModel.selectedOperator.value = cid.mno
                if (i != i2) {
                    outer14.viewModel.selectedOperatorIndex.value = i
                    outer14.operatorTypes?.get(i)?.isSelected = true
                    outer14.operatorAdapter.notifyItemChanged(i)
                    if (i2 != -1) {
                        outer14.operatorTypes?.get(i2)?.isSelected = false
                        outer14.operatorAdapter.notifyItemChanged(i2)
                    }
                    outer14.operatorAdapter.submitList(outer14.operatorTypes)
                    // Types load before amounts, and chargeTypeState is set from the first type
                    // before loadChargeAmounts runs.
                    outer14.chargeTypes = outer14.loadChargeTypes()
                    outer14.chargeTypes?.size
                    outer14.viewModel.chargeTypeState.value = outer14.chargeTypes!![0].type
                    outer14.chargeAmounts = outer14.loadChargeAmounts()
                    outer14.viewModel.amountState.value = outer14.chargeAmounts!![0].amout
                    outer14.chargeAmounts!![0].isSelected = true
                    outer14.chargeTypes!![0].isSelected = true
                    outer14.viewModel.chargeTypeState.value = outer14.chargeTypes!![0].type
                    outer14.viewModel.selectedTypeIndex.value = 0
                    outer14.viewModel.amountState.value = outer14.chargeAmounts!![0].amout
                    outer14.viewModel.selectedChargeIndex.value = 0
                    outer14.viewModel.isAmountSelected.value = false
                    // The buy button title is reset from a string resource through getString on
                    // each operator change.
                    outer14.binding.buyBtn.setLbTitle(
                        outer14.getString(2132018254)
                    )
                    // Both lists are submitted last, after their element 0 flags and the
                    // view-model indexes have been set to 0.
                    outer14.typeAdapter.submitList(outer14.chargeTypes)
                    outer14.amountAdapter.submitList(outer14.chargeAmounts)
                }
            }
            // Kind 18 is the same accordion as kind 2 on PrileToFragment's items, scrolling
            // faqList to the clicked row.
            18 -> {
                val cid = _i as FaqEntity
                val code = (_v as Number).toInt()
                val i2 = (_cid as Number).toInt()
                val outer15 = receiver as PrileToFragment
                (outer15.items[code] as FaqEntity).isShow = !cid.isShow
                val v1 = outer15.adapter
                if (!(i2 < 0 || i2 == code)) {
                    (outer15.items[i2] as FaqEntity).isShow = !cid.isShow
                    v1.notifyItemChanged(i2)
                }
                v1.notifyItemChanged(code)
                outer15.binding.faqList.smoothScrollToPosition(code)
            }
            // Kind 19 handles wallet transfer history like kind 9. It clears the mobile input,
            // stores the picked entity and position, moves the flags, then writes the msisdn back
            // and clears error and focus.
            19 -> {
                val cid = _i as WalletTransferHistoryEntity
                val i = (_v as Number).toInt()
                val i2 = (_cid as Number).toInt()
                val outer16 = receiver as WalletTransferBSH
                val d1 = outer16.binding!!.mobileNumberInput as MobileInputLayout
                d1.inputState.update("")
                d1.textInput.getText()?.clear()
                outer16.selectedHistory = cid
                outer16.selectedPosition = i
                cid.msisdn
                if (outer16.historyList.isNotEmpty()) {
                    outer16.historyList[i2].isSelected = false
                    outer16.historyList[i].isSelected = true
                }
                outer16.adapter.notifyItemChanged(i2)
                outer16.adapter.notifyItemChanged(i)
                outer16.binding!!.confirmTransferButton.setEnabled(true)
                (outer16.binding!!.mobileNumberInput as MobileInputLayout).textInput.setText(
                    cid.msisdn.concatZeroIfNeeded()
                )
                (outer16.binding!!.mobileNumberInput as MobileInputLayout).inputLayout.setErrorEnabled(false)
                (outer16.binding!!.mobileNumberInput as MobileInputLayout).setError("")
                (outer16.binding!!.mobileNumberInput as MobileInputLayout).inputLayout.clearFocus()
            }
            // Kind 20 forwards only the service code entity to the adapter's onItemClick; the
            // second and third arguments are ignored.
            20 -> {
                val cid = _i as ServiceCodeEntity
                val outer17 = receiver as ServiceGroupAdapter
                outer17.onItemClick.invoke(cid)
            }
            // Kind 21: wallet increase amounts. The new row is selected and notified first, and
            // the previous row is cleared when it is not -1; then the input shows the amount and
            // confirm is enabled.
            21 -> {
                val cid = _i as ChargeAmountEntity
                val i = (_v as Number).toInt()
                val i2 = (_cid as Number).toInt()
                val outer18 = receiver as WalletIncreaseFragment
                outer18.selectedPosition = i
                outer18.amounts[i].isSelected = true
                outer18.adapter.notifyItemChanged(i)
                if (i2 != -1) {
                    outer18.amounts[i2].isSelected = false
                    outer18.adapter.notifyItemChanged(i2)
                }
                outer18.binding.amountInput.setText(cid.amout)
                outer18.binding.confirmButton.setLbIsEnable(true)
            }
            // Kind 22 follows kind 21's row handling but enables no button. Instead the amount
            // reaches the view model twice: amount is set, and an UpdateAmount action is handled.
            22 -> {
                val cid = _i as ChargeAmountEntity
                val i = (_v as Number).toInt()
                val i2 = (_cid as Number).toInt()
                val outer19 = receiver as WalletToWalletFragment
                outer19.selectedPosition = i
                outer19.amounts[i].isSelected = true
                outer19.adapter.notifyItemChanged(i)
                if (i2 != -1) {
                    outer19.amounts[i2].isSelected = false
                    outer19.adapter.notifyItemChanged(i2)
                }
                outer19.binding.amountInput.setText(cid.amout)
                if (i2 != -1) {
                    outer19.amounts[i2].amout
                }
                outer19.viewModel.amount.setValue(cid.amout)
                outer19.viewModel.handleAction(UpdateAmount(cid.amout))
            }
            // Kind 23 is the same accordion as kind 2 on ShopFaqFragment, with the adapter read
            // through .value before notifying.
            23 -> {
                val cid = _i as FaqEntity
                val code = (_v as Number).toInt()
                val i2 = (_cid as Number).toInt()
                val outer20 = receiver as ShopFaqFragment
                outer20.list[code].isShow = !cid.isShow
                val v1 = outer20.adapter
                if (!(i2 < 0 || i2 == code)) {
                    outer20.list[i2].isShow = !cid.isShow
                    (v1.value as DelegateAdapter).notifyItemChanged(i2)
                }
                (v1.value as DelegateAdapter).notifyItemChanged(code)
                outer20.binding.recyclerView.smoothScrollToPosition(code)
            }
            -1 -> (receiver as (Any?) -> Unit).invoke(_i)
            else -> {
                // Reached for kind 24 and any kind not handled above. It toggles only the clicked
                // FAQ row of CreditFaqFragment, without closing another, then notifies and scrolls
                // to it.
                val cid = _i as FaqEntity
                val code = (_v as Number).toInt()
                val outer21 = receiver as CreditFaqFragment
                cid.toString()
                outer21.items[code].isShow = !cid.isShow
                (outer21.adapter.value as DelegateAdapter).notifyItemChanged(code)
                (outer21.bindingDelegate.value as CreditFaqBinding).recyclerView.smoothScrollToPosition(code)
            }
        }
    }

    /**
     * Maps each kind to the owner class, member name and JVM descriptor that the short constructor
     * passes on. Kinds with no entry use the else values: DraviRexPLPFragment and
     * showExtraInformation.
     */
    private companion object {
        /**
         * For example, 16 maps to TopUpFragment and 24 to CreditFaqFragment; 0, 10 to 14 and 20
         * have no entry and take the else result.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            1 -> LastInquiryViolationDetailsFragment::class.java
            2 -> FaqFragment::class.java
            3 -> CharityPDPFragment::class.java
            4, 5 -> PaymentFragment::class.java
            6 -> BuyChargeHelpBottomSheet::class.java
            7 -> CharityIntentionBSH::class.java
            8 -> PackagesNumbersBSH::class.java
            9 -> TopUpNumbersBSH::class.java
            15, 16, 17 -> TopUpFragment::class.java
            18 -> PrileToFragment::class.java
            19 -> WalletTransferBSH::class.java
            21 -> WalletIncreaseFragment::class.java
            22 -> WalletToWalletFragment::class.java
            23 -> ShopFaqFragment::class.java
            24 -> CreditFaqFragment::class.java
            else -> DraviRexPLPFragment::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            1 -> "showExtraInformation"
            // Five FAQ kinds share this name. Kinds 3 and 7 share "onItemCLicked" as spelled, but
            // signatureOf gives them different first-parameter types.
            2, 6, 18, 23, 24 -> "onItemClicked"
            3, 7 -> "onItemCLicked"
            4, 5 -> "onPaymentConfirm"
            8 -> "onItemClick"
            9, 19 -> "onPhoneNumberSelected"
            15 -> "chargeAmountSelected"
            16 -> "chargeTypeSelected"
            17 -> "operatorSelected"
            21, 22 -> "amountSelected"
            else -> "showExtraInformation"
        }

        fun signatureOf(kind: Int): String = when (kind) {
            1 -> "showExtraInformation(ZLjava/lang/String;Lcom/telnorio/ewano/core/data/source/entity/car/ViolationAllDetailsEntity;)V"
            2, 6, 18, 23, 24 -> "onItemClicked(Lcom/telnorio/ewano/core/data/source/entity/more/FaqEntity;II)V"
            3 -> "onItemCLicked(Lcom/telnorio/ewano/core/data/source/entity/charity/CharityAmountModel;II)V"
            4, 5 -> "onPaymentConfirm(Lcom/telnorio/ewano/core/data/source/entity/direct_debit/IncreaseWalletType;Lcom/telnorio/ewano/core/data/source/entity/direct_debit/DirectDebitState;J)V"
            7 -> "onItemCLicked(Lcom/telnorio/ewano/core/data/source/entity/charity/CharityCategoryEntity;II)V"
            8 -> "onItemClick(Lcom/telnorio/ewano/core/data/source/entity/profile/PackageHistoryModel;II)V"
            9 -> "onPhoneNumberSelected(Lcom/telnorio/ewano/core/data/source/entity/profile/PhoneNumbersHistoryEntity;II)V"
            15 -> "chargeAmountSelected(Lcom/telnorio/ewano/core/data/source/entity/topUp/ChargeAmountEntity;II)V"
            16 -> "chargeTypeSelected(Lcom/telnorio/ewano/core/data/source/entity/topUp/ChargeTypeEntity;II)V"
            17 -> "operatorSelected(Lcom/telnorio/ewano/core/data/source/entity/topUp/ChargeOperatorEntity;II)V"
            19 -> "onPhoneNumberSelected(Lcom/telnorio/ewano/core/data/source/entity/profile/WalletTransferHistoryEntity;II)V"
            21, 22 -> "amountSelected(Lcom/telnorio/ewano/core/data/source/entity/topUp/ChargeAmountEntity;II)V"
            else -> "showExtraInformation(ZLjava/lang/String;Lcom/telnorio/ewano/core/data/source/entity/car/ViolationAllDetailsEntity;)V"
        }
    }
}
