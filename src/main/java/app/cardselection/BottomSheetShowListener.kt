/*
 * Configures the bottom-sheet behavior of a dialog when it is shown, choosing one of 23 branches
 * by an integer mode fixed at construction. onShow finds the dialog's design_bottom_sheet view and
 * gets its BottomSheetBehavior. It then sets the starting state (collapsed or expanded), hideable,
 * draggable, skip-collapsed and height limits, and registers a sheet-specific BottomSheetCallback.
 * Several modes also store the behavior in a property of the sheet, and several configure
 * dialog.behavior alongside the view's own behavior. Every branch except mode 0 casts the sheet to
 * a concrete type, so the caller must pair each mode with a sheet of the matching runtime type, or
 * a ClassCastException is thrown when the dialog is shown.
 */
package app.cardselection

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import app.bottomsheet.AutoCollapseCallback
import app.filter.FilterShopBalanceSheetCallback
import app.filter.GeneralFilterShopSheetCallback
import app.ui.carsheet.CarColorSheetCallback
import app.ui.carsheet.CarManufacturerSheetCallback
import app.ui.carsheet.CarModelSheetCallback
import app.ui.carsheet.CarTypeSheetCallback
import app.ui.carsheet.CarYearSheetCallback
import bottomsheet.CollapseOnHideCallback
import bottomsheet.CollapseOnSlideCallback
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.CardTransferHubBSH
import com.telnorio.ewano.ui.bottom_sheet.GeneralBillEditBSH
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH
import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH
import com.telnorio.ewano.ui.bottom_sheet.PackagesNumbersBSH
import com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.QrScannerBSH
import com.telnorio.ewano.ui.bottom_sheet.StatesAndCitiesBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.TopUpNumbersBSH
import com.telnorio.ewano.ui.bottom_sheet.VINBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarColorBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarManufacturerBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarModelBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarTypeBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.car_price.CarYearBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.direct_debit.BankBSH
import com.telnorio.ewano.ui.bottom_sheet.direct_debit.ContractDurationBSH
import com.telnorio.ewano.ui.bottom_sheet.new_shop.FilterShopBalanceBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.new_shop.GeneralFilterShopBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.topup.TopUpHelpBSH
import com.telnorio.ewano.ui.bottom_sheet.walletTransfer.WalletTransferBSH
import com.telnorio.ewano.ui.bottom_sheet.walletTransfer.WalletTransferConfirmationBSH
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import wallettransfer.sheet.WalletTransferConfirmationSheetCallback
import wallettransfer.sheet.WalletTransferSheetCallback

/**
 * Shared OnShowListener for the bottom sheets.
 *
 * Per-sheet behaviour is encoded in [mode]:
 *  • 0 → BaseBottomSheet
 *  • 1 → CardTransferHubBSH
 *  • 2 → GeneralBillEditBSH
 *  • 3 → GeneralCardSelectionBSH
 *  • 4 → GeneralVerifyOtpBSH
 *  • 5 → PackagesNumbersBSH
 *  • 6 → PaymentConfirmBottomSheet
 *  • 7 → QrScannerBSH
 *  • 8 → StatesAndCitiesBottomSheet
 *  • 9 → TopUpNumbersBSH
 */
class BottomSheetShowListener(
    private val dialog: BottomSheetDialog,
    private val sheet: BaseBottomSheet,
    private val mode: Int,
) : DialogInterface.OnShowListener {

    /**
     * The di argument is never read; every branch works on the dialog passed to the constructor.
     * When design_bottom_sheet is not found, the null-safe chains skip all setup, except in mode
     * 6, which still sets the dialog's peek height.
     */
    override fun onShow(di: DialogInterface?) {
        // Modes 0 to 21 have explicit branches; any other value, including negatives, falls to
        // else and is handled as a WalletTransferConfirmationBSH.
        when (mode) {

            // Mode 0 is the only branch without a cast, so it works for any BaseBottomSheet.
            // BottomSheetBehavior.from throws IllegalArgumentException if the found view carries
            // no BottomSheetBehavior.
            0 -> dialog.findViewById<FrameLayout>(com.telnorio.ewano.R.id.design_bottom_sheet)?.let { frame ->
                with(BottomSheetBehavior.from(frame)) {
                    // The sheet starts collapsed before hideability and draggability are set from
                    // the sheet's flag.
                    setState(BottomSheetBehavior.STATE_COLLAPSED)
                    // The same isDismissable flag is passed to both isHideable and isDraggable, so the two settings
                    // always agree for this sheet.
                    setHideable(sheet.isDismissable)
                    isDraggable = sheet.isDismissable
                    // A new callback instance is registered on every show, and nothing here
                    // removes earlier ones.
                    addBottomSheetCallback(BottomSheetStateCallback(sheet))
                }
            }

            // Mode 1 stores the behavior on the sheet's bottomSheetBehavior property and routes
            // all later calls through that property rather than a local.
            1 -> {
                // The cast is the precondition for this mode; a different sheet type throws here.
                val s = sheet as CardTransferHubBSH
                dialog.findViewById<FrameLayout>(
                    com.telnorio.ewano.R.id.design_bottom_sheet
                )?.also { s.bottomSheetBehavior = BottomSheetBehavior.from(it); s.bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED) }
                    ?.let {
                        s.bottomSheetBehavior?.addBottomSheetCallback(CardTransferSheetCallback(s))
                        // The cap is 70% of the screen height in pixels, truncated: a 2400 px tall
                        // display gives 2400 * .7 = 1680.0, so maxHeight becomes 1680.
                        s.bottomSheetBehavior?.maxHeight = (s.requireActivity().resources.displayMetrics.heightPixels * .7).toInt()
                        // This uses a fixed 2000 passed to the dialog's behavior, not the
                        // 70% value computed just above.
                        dialog.behavior.setPeekHeight(2000)
                    }
                // Ending with Unit gives the branch a fixed Unit value, whatever the null-safe
                // chain above returned; later branches follow the same pattern.
                Unit
            }

            2 -> {
                val s = sheet as GeneralBillEditBSH
                // The ?.let result is the Unit from addBottomSheetCallback(), which is non-null, so the final ?.also
                // runs whenever the frame was found.
                dialog.findViewById<FrameLayout>(com.telnorio.ewano.R.id.design_bottom_sheet)
                    ?.also { s.bottomSheetBehavior = BottomSheetBehavior.from(it); s.bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED) }
                    ?.let { s.bottomSheetBehavior?.addBottomSheetCallback(GeneralBillEditSheetCallback(s)) }
                    ?.also { dialog.behavior.setPeekHeight(2000) }
                Unit
            }

            3 -> {
                val s = sheet as GeneralCardSelectionBSH
                // Mode 3 follows mode 1's pattern but leaves the dialog's peek height alone. The
                // trailing ?.also applies the 70% maxHeight only when the ?.let result is
                // non-null, that is, when the property read back non-null.
                dialog.findViewById<FrameLayout>(com.telnorio.ewano.R.id.design_bottom_sheet)
                    ?.also { s.bottomSheetBehavior = BottomSheetBehavior.from(it); s.bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED) }
                    ?.let { s.bottomSheetBehavior?.addBottomSheetCallback(GeneralCardSelectionSheetCallback(s)) }
                    ?.also { s.bottomSheetBehavior?.maxHeight = (s.requireActivity().resources.displayMetrics.heightPixels * .7).toInt() }
                Unit
            }

            4 -> {
                // Mode 4 keeps the behavior in a local and does not store it on the sheet.
                val otpSheet = sheet as GeneralVerifyOtpBSH
                // The local behavior from BottomSheetBehavior.from(frame) is configured here,
                // while the peek height and isDraggable go through dialog.behavior.
                dialog.findViewById<FrameLayout>(com.telnorio.ewano.R.id.design_bottom_sheet)?.let { frame ->
                    with(BottomSheetBehavior.from(frame)) {
                        setState(BottomSheetBehavior.STATE_COLLAPSED)
                        setHideable(otpSheet.isDismissable)
                        addBottomSheetCallback(GeneralVerifyOtpSheetCallback(otpSheet))
                        dialog.behavior.setPeekHeight(2000)
                        // Draggability is forced on, so the sheet can be dragged even when
                        // isDismissable is false and hiding is turned off.
                        dialog.behavior.isDraggable = true
                    }
                }
                Unit
            }

            5 -> {
                val s = sheet as PackagesNumbersBSH
                // Modes 5, 9, 21 and else share this setup and differ only in the sheet type and
                // callback. No peek height or maxHeight is set for them.
                dialog.findViewById<FrameLayout>(com.telnorio.ewano.R.id.design_bottom_sheet)
                    ?.also { val b = BottomSheetBehavior.from(it); b.skipCollapsed = true; dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED); dialog.behavior.skipCollapsed = true; b.addBottomSheetCallback(PackagesSheetCallback(s)) }
                Unit
            }

            6 -> {
                // Mode 6 starts expanded rather than collapsed, and hideable and draggable both
                // follow isDismissable.
                val s = sheet as PaymentConfirmBottomSheet
                // findViewById is typed as View here and checked with v?.let, so a missing view
                // skips the setup. setPeekHeight(2000) below still runs either way.
                dialog.findViewById<View>(com.telnorio.ewano.R.id.design_bottom_sheet)
                    .also { v ->
                        v?.let {
                            // BottomSheetBehavior.from accepts any View, so the View-typed lookup
                            // here needs no FrameLayout cast.
                            val b = BottomSheetBehavior.from(it)
                            b.setHideable(s.isDismissable)
                            b.isDraggable = s.isDismissable
                            // The expand is queued on the view and runs after onShow returns,
                            // while the hideable, draggable and callback settings on the
                            // surrounding lines take effect at once.
                            it.post { b.setState(BottomSheetBehavior.STATE_EXPANDED) }
                            b.addBottomSheetCallback(PaymentConfirmSheetCallback(s))
                        }
                    }
                // This line sits outside the v?.let block, so the peek height is set even when the
                // sheet view is missing.
                dialog.behavior.setPeekHeight(2000)
                Unit
            }

            7 -> {
                // Mode 7 matches mode 0's setup, with the sheet's own callback type and the
                // dialog's peek height also set to 2000 px.
                val qrSheet = sheet as QrScannerBSH
                dialog.findViewById<FrameLayout>(com.telnorio.ewano.R.id.design_bottom_sheet)?.let { frame ->
                    with(BottomSheetBehavior.from(frame)) {
                        setState(BottomSheetBehavior.STATE_COLLAPSED)
                        setHideable(qrSheet.isDismissable)
                        isDraggable = qrSheet.isDismissable
                        addBottomSheetCallback(QrScannerSheetCallback(qrSheet))
                        dialog.behavior.setPeekHeight(2000)
                    }
                }
                Unit
            }

            8 -> {
                val s = sheet as StatesAndCitiesBottomSheet
                // Mode 8 sets the fragment's isCancelable to true on every show. It caps the
                // view's behavior at 70% of the screen height while the dialog's peek height stays
                // at 2000 px.
                dialog.findViewById<FrameLayout>(com.telnorio.ewano.R.id.design_bottom_sheet)
                    ?.also { val b = BottomSheetBehavior.from(it); b.setState(BottomSheetBehavior.STATE_COLLAPSED); s.isCancelable = true; b.addBottomSheetCallback(StatesAndCitiesSheetCallback(s)); b.maxHeight = (s.requireActivity().resources.displayMetrics.heightPixels * .7).toInt(); dialog.behavior.setPeekHeight(2000); dialog.behavior.isDraggable = true }
                Unit
            }

            9 -> {
                // Mode 9 mirrors mode 5 exactly, apart from the cast type and the callback.
                val s = sheet as TopUpNumbersBSH
                dialog.findViewById<FrameLayout>(com.telnorio.ewano.R.id.design_bottom_sheet)
                    ?.also { val b = BottomSheetBehavior.from(it); b.skipCollapsed = true; dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED); dialog.behavior.skipCollapsed = true; b.addBottomSheetCallback(TopUpNumbersSheetCallback(s)) }
                Unit
            }

            10 -> {
                val s = sheet as VINBottomSheet
                // Mode 10 only registers a callback. It leaves the state, heights and draggability
                // as they are and stores the behavior nowhere.
                dialog.findViewById<FrameLayout>(com.telnorio.ewano.R.id.design_bottom_sheet)
                    ?.let { BottomSheetBehavior.from(it).addBottomSheetCallback(BottomSheetStateListener(s)) }
                Unit
            }

            11 -> {
                val s = sheet as CarColorBottomSheet
                // Modes 11 to 15 store the behavior in the sheet's behavior property and start
                // expanded. The callback is then registered through that property, so it is
                // skipped if the property reads back null.
                dialog.findViewById<FrameLayout>(com.telnorio.ewano.R.id.design_bottom_sheet)
                    ?.also { s.behavior = BottomSheetBehavior.from(it); s.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED) }
                    ?.let { s.behavior?.addBottomSheetCallback(CarColorSheetCallback(s)) }
                Unit
            }

            12 -> {
                val s = sheet as CarManufacturerBottomSheet
                // Mode 12 differs from modes 11, 13, 14 and 15 only by the trailing 70% maxHeight,
                // which runs once registration returned non-null.
                dialog.findViewById<FrameLayout>(com.telnorio.ewano.R.id.design_bottom_sheet)
                    ?.also { s.behavior = BottomSheetBehavior.from(it); s.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED) }
                    ?.let { s.behavior?.addBottomSheetCallback(CarManufacturerSheetCallback(s)) }
                    ?.also { s.behavior?.maxHeight = (s.requireActivity().resources.displayMetrics.heightPixels * .7).toInt() }
                Unit
            }

            13 -> {
                val s = sheet as CarModelBottomSheet
                dialog.findViewById<FrameLayout>(com.telnorio.ewano.R.id.design_bottom_sheet)
                    ?.also { s.behavior = BottomSheetBehavior.from(it); s.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED) }
                    ?.let { s.behavior?.addBottomSheetCallback(CarModelSheetCallback(s)) }
                Unit
            }

            14 -> {
                val s = sheet as CarTypeBottomSheet
                // Mode 14 uses the same expanded-start setup as mode 11, with the car type
                // callback.
                dialog.findViewById<FrameLayout>(com.telnorio.ewano.R.id.design_bottom_sheet)
                    ?.also { s.behavior = BottomSheetBehavior.from(it); s.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED) }
                    ?.let { s.behavior?.addBottomSheetCallback(CarTypeSheetCallback(s)) }
                Unit
            }

            15 -> {
                val s = sheet as CarYearBottomSheet
                // Mode 15 uses the same expanded-start setup as mode 11, with the car year
                // callback.
                dialog.findViewById<FrameLayout>(com.telnorio.ewano.R.id.design_bottom_sheet)
                    ?.also { s.behavior = BottomSheetBehavior.from(it); s.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED) }
                    ?.let { s.behavior?.addBottomSheetCallback(CarYearSheetCallback(s)) }
                Unit
            }

            16 -> {
                // Mode 16 starts collapsed and registers a CollapseOnSlideCallback, which is
                // constructed without the sheet.
                val s = sheet as BankBSH
                dialog.findViewById<FrameLayout>(com.telnorio.ewano.R.id.design_bottom_sheet)
                    ?.also { s.behavior = BottomSheetBehavior.from(it); s.behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED) }
                    ?.let { s.behavior?.addBottomSheetCallback(CollapseOnSlideCallback()) }
                    ?.also {
                        // For this mode, one computed height feeds both maxHeight and the dialog's peek height,
                        // unlike the fixed 2000 used elsewhere.
                        val height = (s.requireActivity().resources.displayMetrics.heightPixels * .7).toInt()
                        s.behavior?.maxHeight = height
                        dialog.behavior.setPeekHeight(height)
                    }
                Unit
            }

            17 -> {
                val s = sheet as ContractDurationBSH
                // Mode 17 repeats mode 16's setup but registers CollapseOnHideCallback instead.
                dialog.findViewById<FrameLayout>(com.telnorio.ewano.R.id.design_bottom_sheet)
                    ?.also { s.behavior = BottomSheetBehavior.from(it); s.behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED) }
                    ?.let { s.behavior?.addBottomSheetCallback(CollapseOnHideCallback()) }
                    ?.also {
                        // On a 2160 px tall display this gives 1512, which becomes both the max
                        // height and the collapsed peek height.
                        val height = (s.requireActivity().resources.displayMetrics.heightPixels * .7).toInt()
                        s.behavior?.maxHeight = height
                        dialog.behavior.setPeekHeight(height)
                    }
                Unit
            }

            18 -> {
                val s = sheet as FilterShopBalanceBottomSheet
                // Modes 18 and 19 look the view up as View and keep the behavior in a local. Both
                // start expanded through a posted request and force dialog dragging on.
                dialog.findViewById<View>(com.telnorio.ewano.R.id.design_bottom_sheet)
                    .also { v ->
                        v?.let {
                            val b = BottomSheetBehavior.from(it)
                            // Posting delays the expand request until after the current show pass,
                            // and maxHeight is set immediately below.
                            it.post { b.setState(BottomSheetBehavior.STATE_EXPANDED) }
                            b.addBottomSheetCallback(FilterShopBalanceSheetCallback(s))
                            // maxHeight uses the 70% cap while the dialog's peek height stays at a
                            // fixed 2000 px.
                            b.maxHeight = (s.requireActivity().resources.displayMetrics.heightPixels * .7).toInt()
                            dialog.behavior.setPeekHeight(2000)
                            dialog.behavior.isDraggable = true
                        }
                    }
                Unit
            }

            19 -> {
                // Mode 19 repeats mode 18's setup line for line, with
                // GeneralFilterShopSheetCallback.
                val s = sheet as GeneralFilterShopBottomSheet
                dialog.findViewById<View>(com.telnorio.ewano.R.id.design_bottom_sheet)
                    .also { v ->
                        v?.let {
                            val b = BottomSheetBehavior.from(it)
                            it.post { b.setState(BottomSheetBehavior.STATE_EXPANDED) }
                            b.addBottomSheetCallback(GeneralFilterShopSheetCallback(s))
                            b.maxHeight = (s.requireActivity().resources.displayMetrics.heightPixels * .7).toInt()
                            dialog.behavior.setPeekHeight(2000)
                            dialog.behavior.isDraggable = true
                        }
                    }
                Unit
            }

            20 -> {
                val s = sheet as TopUpHelpBSH
                // Mode 20 starts collapsed with the 70% cap and an AutoCollapseCallback built
                // without the sheet. It does not touch dialog.behavior, so the dialog keeps its
                // own peek height and draggability.
                dialog.findViewById<FrameLayout>(com.telnorio.ewano.R.id.design_bottom_sheet)
                    ?.also { val b = BottomSheetBehavior.from(it); b.setState(BottomSheetBehavior.STATE_COLLAPSED); b.addBottomSheetCallback(AutoCollapseCallback()); b.maxHeight = (s.requireActivity().resources.displayMetrics.heightPixels * .7).toInt() }
                Unit
            }

            21 -> {
                val s = sheet as WalletTransferBSH
                // Mode 21 mirrors mode 5, with WalletTransferSheetCallback.
                dialog.findViewById<FrameLayout>(com.telnorio.ewano.R.id.design_bottom_sheet)
                    ?.also { val b = BottomSheetBehavior.from(it); b.skipCollapsed = true; dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED); dialog.behavior.skipCollapsed = true; b.addBottomSheetCallback(WalletTransferSheetCallback(s)) }
                Unit
            }

            else -> {
                // The fallback branch casts unconditionally, so an unmatched mode paired with any
                // other sheet type fails here.
                val s = sheet as WalletTransferConfirmationBSH
                dialog.findViewById<FrameLayout>(com.telnorio.ewano.R.id.design_bottom_sheet)
                    ?.also { val b = BottomSheetBehavior.from(it); b.skipCollapsed = true; dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED); dialog.behavior.skipCollapsed = true; b.addBottomSheetCallback(WalletTransferConfirmationSheetCallback(s)) }
                Unit
            }
        }
    }
}
