/*
 * Routes each value collected from a flow to one of many screens, bottom sheets or view models,
 * with the integer kind fixed at construction choosing the branch. Each branch casts both source
 * and the incoming value to the types it expects, so a kind paired with the wrong source or value
 * type fails with ClassCastException on the first emit. Some branches only re-emit the value into
 * a flow the target view model owns, a few of them on the dispatcher that view model supplies. The
 * other branches drive views directly from a ResponseState, switching on its Loading, Success and
 * Error subtypes.
 */
package app.cardselection

import app.credit.edit.LifecycleState as PauseResumeState
import android.view.View
import android.view.animation.PathInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.LiveDataScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.slidingpanelayout.widget.v
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.bankCard.convertToBankCardEntities
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionBalancesEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.QrScannerCoreConfigEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaDurationEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.InstallmentSummeryEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitBadgeData
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductItemsEntity
import com.telnorio.ewano.core.data.source.entity.payments.BarcodeTypeEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.EditBill
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.EnterVoucherSerialViewModel
import com.telnorio.ewano.ui.bottom_sheet.GeneralBillEditBSH
import com.telnorio.ewano.ui.bottom_sheet.GeneralBillEditBSHVM
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSHVM
import com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheetVM
import com.telnorio.ewano.ui.bottom_sheet.PosQrBSH
import com.telnorio.ewano.ui.bottom_sheet.QrScannerBSH
import com.telnorio.ewano.ui.bottom_sheet.QrScannerBSHVm
import com.telnorio.ewano.ui.bottom_sheet.TransactionDetailsBSH
import com.telnorio.ewano.ui.bottom_sheet.TransferConfirmationBottomSheetVM
import com.telnorio.ewano.ui.bottom_sheet.password.PasswordSettingRenewBSH
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ActivationResultFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ActivationResultVM
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.AuthorizeViewModel
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PaymentConfigurationVM
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status.DebtsStatusVM
import com.telnorio.ewano.ui.fragments.close_credit.manage.faq.PrileToFragmentVM
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.MelnoTixFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.MelnoTixVM
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.InstallmentInvoiceFragment
import com.telnorio.ewano.ui.fragments.credit.webview.CreditWebViewFragment
import com.telnorio.ewano.ui.fragments.profile.ProfileFragmentVM
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPLPFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPLPFragmentVM
import com.telnorio.ewano.ui.fragments.setting.PasswordSettingFragment
import com.telnorio.ewano.ui.fragments.topup.TopUpCustomPDPAmountFragmentVM
import com.telnorio.ewano.ui.fragments.transactions.FilterResultFragment
import com.telnorio.ewano.ui.fragments.webview.WebViewFragment
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.prilera.activation.ActivationResultState
import app.prilera.activation.DurationLoaded
import app.prilera.activation.LoadFailed
import app.prilera.activation.Loading
import app.helpers.filterByPredicates
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.ui.adapter.InfoListAdapter
import app.ui.dialog.formatDate

/**
 * Flow collector shared by several screens and view models; [kind] selects
 * which target in [source] receives the collected values.
 */
class StateCollector(private val source: Any, private val kind: Int) : FlowCollector<Any?> {

    /**
     * Runs once per value the upstream flow produces, in the collector's coroutine, so any
     * suspending emit or withContext below holds up collection of the next value until it returns.
     */
    override suspend fun emit(value: Any?) {
        // Kinds 0 through 28 have their own branches, and any other kind, including negative ones,
        // falls to the installment invoice branch at the end.
        when (kind) {
            0 -> {
                // Passes the state on unchanged, so the view model's flow receives every Loading,
                // Success and Error the upstream produces.
                val state = value as ResponseState<*>
                (source as EnterVoucherSerialViewModel).voucherSerialState.emit(state)
            }

            1 -> {
                val state = value as ResponseState<*>
                // The button's loading indicator is turned off on both Success and Error, so it
                // only stays on while a Loading state is the latest one.
                val sheet = source as GeneralBillEditBSH
                when {
                    state is ResponseState.Success -> {
                        sheet.binding.button.setLoading(false)
                        // Builds the edited bill from the title currently held in the sheet's view
                        // model and the sheet's billId, not from anything in the response data.
                        val data = EditBill(
                            alias = sheet.viewModel.title,
                            billId = sheet.billId
                        )
                        // Reports success to the caller before dismissing, so the callback runs
                        // while the sheet is still attached.
                        sheet.status(true, data)
                        sheet.dismiss()
                    }

                    state is ResponseState.Error -> {
                        sheet.binding.button.setLoading(false)
                        // The sheet stays open on error so the user can retry, and the message
                        // comes from the state's localException.
                        BaseBottomSheet.showErrorMessage(sheet, state.localException)
                    }

                    state is ResponseState.Loading -> {
                        sheet.binding.button.setLoading(true)
                    }
                }
            }

            2 -> {
                val state = value as ResponseState<*>
                val viewModel = source as GeneralBillEditBSHVM
                // Switches to the dispatcher the view model returns from mainDispatchers() just
                // for the emit, and returns to the collector's context afterwards.
                withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
                    viewModel.editBillState.emit(state)
                }
            }

            // The bank card conversion lives in its own method below, which treats a null list as
            // empty.
            3 -> emitBankCards(value as List<*>?)

            4 -> {
                val value = value as DirectDebitBadgeData
                val viewModel = source as PaymentConfirmBottomSheetVM
                Objects.toString(value)
                // The badge data is passed on as is to the payment confirmation view model.
                viewModel.badgeFlow.emit(value)
            }

            5 -> {
                val value = value as QrScannerCoreConfigEntity
                val sheet = source as PosQrBSH
                Objects.toString(value)
                // Picks the first terminal whose type equals the sheet's paymentTerminalType, and
                // stores null when the list has no such terminal or is empty.
                sheet.paymentTerminals = value.paymentTerminals.firstOrNull {
                    it.type == sheet.paymentTerminalType
                }
            }

            6 -> {
                val state = value as ResponseState<*>
                val sheet = source as QrScannerBSH

                when {
                    state is ResponseState.Success -> {
                        sheet.binding.button.setLoading(false)
                        // A Success with null data still yields a default BarcodeTypeEntity, so
                        // the callback always receives a non-null entity.
                        val data =
                            (state.data as BarcodeTypeEntity?) ?: (BarcodeTypeEntity())
                        // The serial number passed along is the one held in the sheet's view model
                        // when the Success arrives.
                        sheet.callback(data, sheet.viewModel.serialNumber)
                        sheet.dismiss()
                    }

                    state is ResponseState.Error -> {
                        sheet.binding.button.setLoading(false)
                        BaseBottomSheet.showErrorMessage(sheet, state.localException)
                    }

                    state is ResponseState.Loading -> {
                        sheet.binding.button.setLoading(true)
                    }
                }
            }

            // The scanner view model's event flow receives every state without filtering.
            7 -> {
                val state = value as ResponseState<*>
                val viewModel = source as QrScannerBSHVm
                viewModel.serialNumberEventFlow.emit(state)
            }

            8 -> {
                val state = value as ResponseState<*>
                val viewModel = source as TransferConfirmationBottomSheetVM
                Objects.toString(state)
                // While the transfer state is Resume, states go to the timer flow. In any other
                // transfer state the state is written to responseState.value instead, where each
                // write replaces the previous one.
                if (viewModel.transferState.value == PauseResumeState.Resume) {
                    viewModel.timerFlow.emit(state)
                } else {
                    viewModel.responseState.value = state
                }
            }

            9 -> {
                val state = value as ResponseState<*>
                val fragment = source as ActivationResultFragment
                when {
                    state is ResponseState.Success -> {
                        val viewModel = fragment.viewModel
                        val boolean = false
                        // The wallet balance refresh is requested before the success result is
                        // shown.
                        viewModel.refreshWalletBalance()
                        fragment.binding.actionButton.setLoading(boolean)
                        // Success and failure each set their own result state, while Loading only
                        // turns the button's spinner on and leaves the result view as it was.
                        fragment.showResultState(ActivationResultState.SUCCESS)
                    }

                    state is ResponseState.Error -> {
                        val boolean = false
                        fragment.binding.actionButton.setLoading(boolean)
                        fragment.showResultState(ActivationResultState.FAILURE)
                    }

                    state is ResponseState.Loading -> {
                        val boolean = true
                        fragment.binding.actionButton.setLoading(boolean)
                    }
                }
            }

            // The activation result view model's events flow receives the state unchanged.
            10 -> {
                val state = value as ResponseState<*>
                val viewModel = source as ActivationResultVM
                viewModel.events.emit(state)
            }

            // Authorization states are forwarded to the view model's navigationEvents flow.
            11 -> {
                val state = value as ResponseState<*>
                (source as AuthorizeViewModel).navigationEvents.emit(state)
            }

            // Turns each response state into one value of the screen's own state type, so
            // observers of the state see exactly one of Loading, DurationLoaded or LoadFailed at a
            // time.
            12 -> {
                val state = value as ResponseState<*>
                val viewModel = source as PaymentConfigurationVM
                val stateFlow = viewModel.state
                when {
                    state is ResponseState.Success -> {
                        // A Success here must carry a non-null PrileRaDurationEntity.
                        // selectedDuration is set before DurationLoaded is published, so anything
                        // reacting to the new state already sees it.
                        val duration = state.data!! as PrileRaDurationEntity
                        viewModel.selectedDuration = duration
                        stateFlow.value = DurationLoaded(duration)
                    }

                    // The exception is kept in LoadFailed so the observer can show it.
                    state is ResponseState.Error ->
                        stateFlow.value = LoadFailed(state.localException)

                    state is ResponseState.Loading ->
                        stateFlow.value = Loading
                }
            }

            // The profile view model's toast flow receives every state.
            13 -> {
                val state = value as ResponseState<*>
                (source as ProfileFragmentVM).toastFlow.emit(state)
            }

            14 -> {
                val value = value as InformationDialogEntity
                val fragment = source as PrivoToFragment
                Objects.toString(value)
                val viewBinding = fragment.binding.toolbar
                // The toolbar title comes from the shared view model, not from the information
                // entity, and it is tinted on every emit.
                val shared = fragment.sharedViewModel.title
                viewBinding.titleText.text = shared
                viewBinding.titleText.setTextColor(ContextCompat.getColor(fragment.requireContext(), 2131100455))
                // The info and back icon setup runs only when the entity has a non-empty title.
                // Otherwise the info icon is hidden but keeps its space, and the back icon is left
                // untouched.
                if (!value.title.isNullOrEmpty()) {
                    val view = viewBinding.infoIcon
                    view.visibility = View.VISIBLE
                    view.setColorFilter(ContextCompat.getColor(fragment.requireContext(), 2131100455))
                    view.setImageDrawable(fragment.requireContext().getDrawable(2131231159))
                    // The click handler captures this emit's entity, so each later emit replaces
                    // it with a handler for the newer entity.
                    view.setOnClickListener {
                        fragment.showInformationDialog(value)
                    }
                    val backgroundColor = ContextCompat.getColor(fragment.requireContext(), 2131100455)
                    viewBinding.backIcon.setColorFilter(backgroundColor)
                    // The debounced back handler navigates up through the fragment's
                    // NavController.
                    viewBinding.backIcon.setDebouncedClickListener {
                        fragment.findNavController().navigateUp()
                    }
                } else {
                    viewBinding.infoIcon.visibility = View.INVISIBLE
                }
            }

            // Renders the gift item list and rebuilds the country filter chips from it. Duplicate
            // country titles collapse into a single chip, and each chip whose title is already
            // among the fragment's items gets checked.
            15 -> {
                val state = value as ResponseState<*>
                val fragment = source as PrivoToPLPFragment
                // Loading shows the progress view and Error only hides it, so an error leaves the
                // previous list and chips in place.
                when (state) {
                    is ResponseState.Loading -> fragment.setLoadingVisible(true)
                    is ResponseState.Error -> fragment.setLoadingVisible(false)
                    is ResponseState.Success<*> -> {
                        fragment.setLoadingVisible(false)
                        // The empty view is shown only for a non-null empty list. A null list
                        // leaves its visibility unchanged.
                        if ((state.data as List<*>?)?.isEmpty() == true) {
                            fragment.binding.emptyView.makeVisible()
                        }
                        fragment.adapter.submitList(state.data as List<GiftProductItemsEntity>?)
                        // The full unfiltered list is kept in the view model, and the chip filter
                        // below uses it as its source.
                        fragment.viewModel.items =
                            state.data as List<GiftProductItemsEntity>?
                        val newData = state.data as List<GiftProductItemsEntity>? ?: listOf()
                        // Holds the previously selected values that decide which chips start out
                        // checked.
                        val newSelected = fragment.items
                        Objects.toString(newSelected)
                        // selectedItems is cleared here and refilled below as the set of titles
                        // already given a chip, which is how duplicates are skipped.
                        fragment.selectedItems.clear()
                        // All existing chips are removed first, so the group always reflects the
                        // latest list only.
                        fragment.binding.chipGroup.removeAllViews()
                        for (i in newData) {
                            val chip = fragment.layoutInflater.inflate(
                                2131558818,
                                fragment.binding.chipGroup,
                                false
                            ) as Chip
                            // Titles are compared after toString, so items with no attributes all
                            // share one key. For example, items with titles A, A and B give chips
                            // A and B.
                            if (!fragment.selectedItems.contains(
                                    i.attributes?.countryTitle.toString()
                                )
                            ) {
                                chip.text = i.attributes?.countryTitle
                                fragment.selectedItems.add(i.attributes?.countryTitle.toString())
                                // The check-change listener is removed before the chip is checked
                                // in code.
                                if (newSelected.contains(i.attributes?.countryTitle.toString())) {
                                    fragment.binding.chipGroup.setOnCheckedStateChangeListener(null)
                                    chip.isChecked = true
                                }
                                fragment.binding.chipGroup.addView(chip)
                            }
                        }
                        // Walks every chip in the group and rechecks those whose text is among
                        // the selected items.
                        for (childView in fragment.binding.chipGroup.children) {
                            val chip = childView as Chip
                            // Compares the chip's text with the previous selection, so a chip
                            // created in this pass for a selected title gets checked again here.
                            if (newSelected.contains(chip.text)) {
                                chip.isChecked = true
                                // For each matched chip, the adapter gets the view model's items
                                // filtered down to those whose abbreviation equals the first
                                // previously selected value.
                                fragment.adapter.value.submitList(
                                    fragment.viewModel.items?.filterByPredicates(
                                        listOf { it.attributes?.abbreviation == newSelected[0] },
                                    ),
                                )
                            }
                        }
                        // The listener is attached again after all chips are added and checked, so
                        // later changes the user makes reach backCallback.
                        fragment.binding.chipGroup.setOnCheckedStateChangeListener(fragment.backCallback)
                    }
                }
            }

            16 -> {
                val state = value as ResponseState<*>
                val viewModel = source as PrivoToPLPFragmentVM
                // The gift items flow is emitted on the view model's main dispatcher.
                withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
                    viewModel.giftItemsEventFlow.emit(state)
                }
            }

            17 -> {
                // Forwards the collected value to the LiveData builder scope.
                @Suppress("UNCHECKED_CAST")
                (source as LiveDataScope<Any?>).emit(value)
            }

            // Applies a new folding feature to the sliding pane layout and animates the change.
            // Nothing happens while the watcher's d is null.
            18 -> {
                val layoutInfo = value as androidx.window.layout.FoldingFeature
                val fragment = source as androidx.slidingpanelayout.widget.FoldingFeatureWatcher
                val slidingPaneLayout = fragment.d
                slidingPaneLayout?.let {
                    val layout = it.b as androidx.slidingpanelayout.widget.SlidingPaneLayout
                    layout.v = layoutInfo

                    // The bounds change runs for 300 ms, with the path interpolator's control
                    // points set to (0.2, 0) and (0, 1).
                    val transition = ChangeBounds()
                    transition.setDuration(300L)
                    transition.setInterpolator(PathInterpolator(0.2f, 0f, 0f, 1f))
                    // The delayed transition has to begin before requestLayout, so that the layout
                    // pass it triggers is the one the transition animates.
                    TransitionManager.beginDelayedTransition(layout, transition)

                    layout.requestLayout()
                }
            }

            // The biometric switch simply mirrors each collected Boolean.
            19 -> {
                val boolean = value as Boolean
                val fragment = source as PasswordSettingFragment

                fragment.binding.lbSwitchBiometric.isChecked = boolean
            }

            // The debts status view model's count flow receives the state unchanged.
            20 -> {
                val state = value as ResponseState<*>
                val viewModel = source as DebtsStatusVM
                viewModel.mutableCount.emit(state)
            }

            // Keeps the fragment's isLoading flag and the loading overlay in step: true shows the
            // overlay and false removes it from layout.
            21 -> {
                val value = value as Boolean
                val fragment = source as CreditWebViewFragment

                fragment.isLoading = value
                if (value) {
                    fragment.binding.loadingLayout.root.makeVisible()
                } else {
                    fragment.binding.loadingLayout.root.makeGone()
                }
            }

            // Works the same way as the branch above, but the view shown or hidden is the footer
            // frame of this web view fragment.
            22 -> {
                val value = value as Boolean
                val fragment = source as WebViewFragment

                fragment.isLoading = value
                if (value) {
                    fragment.binding.footerBinding.frame.makeVisible()
                } else {
                    fragment.binding.footerBinding.frame.makeGone()
                }
            }

            23 -> {
                val value = value as Boolean
                val sheet = source as PasswordSettingRenewBSH
                // The confirm button is enabled exactly when the collected value is true.
                sheet.binding!!.confirmBtn.isEnabled = value
            }

            // logState emits the state into the top-up view model's flow on its main dispatcher.
            24 -> logState(value as ResponseState<*>)

            // FAQ states are forwarded unchanged into the view model's faqState flow.
            25 -> {
                val value = value as ResponseState<*>
                val viewmodel = source as PrileToFragmentVM
                viewmodel.faqState.emit(value)
            }

            // Opens a transaction details sheet when a Success carries data. A Success with null
            // data only hides the loading view.
            26 -> {
                val state = value as ResponseState<*>
                val fragment = source as FilterResultFragment

                when {
                    state is ResponseState.Success -> {
                        fragment.toggleLoading(false)
                        if (state.data != null) {
                            // The serial is read from the view model when the Success arrives, not
                            // when the request was made.
                            val s = fragment.viewModel.selectedSerial.value
                            val transactionData = state.data as WalletTransactionBalancesEntity
                            // The status callback acts only when success is true.
                            val sheet = TransactionDetailsBSH(
                                serial = s,
                                data = transactionData,
                                status = { success, billEdit ->
                                    if (success) {
                                        // editedBill is written before isBillEdited becomes true,
                                        // so an observer of the flag can read the new bill.
                                        fragment.viewModel.editedBill.value = billEdit
                                        fragment.viewModel.isBillEdited.value = true
                                    }
                                },
                            )
                            // A new sheet instance is created and shown for each Success that
                            // carries data.
                            sheet.show(fragment.childFragmentManager, "WalletTransactionsFragment")
                        }
                    }

                    state is ResponseState.Loading -> fragment.toggleLoading(true)

                    // Errors stop the loading view and hand the exception to the fragment to
                    // display.
                    state is ResponseState.Error -> {
                        fragment.toggleLoading(false)
                        fragment.showLocalException(state.localException)
                    }
                }
            }

            // Shows a wallet transaction's details. Its status code is mapped to a local label
            // that then chooses the status styling.
            27 -> {
                val state = value as ResponseState<*>
                val fragment = source as MelnoTixFragment
                // Each of the three known status codes gets its own label, and any other status,
                // including a null one, matches none of the styling branches below.
                var status = ""

                when {
                    state is ResponseState.Success -> {
                        fragment.showContent(true)

                        val data = state.data as WalletTransactionDetailsEntity?
                        status = when (data?.status) {
                            "COMPLETED" -> "موفق"
                            "FAILED" -> "ناموفق"
                            "UNKNOWN" -> "نامشخص"
                            else -> ""
                        }

                        // A null payload leaves both the title and the date text empty. The date
                        // formatter receives an empty string in that case.
                        fragment.binding.titleText.text = data?.title
                        fragment.binding.dateText.text = formatDate(data?.createdts ?: "", true)

                        val nullableTextView = fragment.binding.toolbar.titleText
                        // replace swaps every letter x in the template for the title, not just a
                        // single placeholder. For example, a template "x fee" with the title "Tax"
                        // would give "Tax fee".
                        nullableTextView.text =
                            fragment.getString(2132017913).replace("x", data?.title ?: "")
                        nullableTextView.setTextColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                2131099809
                            )
                        )

                        // A status that matches no branch keeps whatever background, icon and text
                        // color the views already had.
                        when (status) {
                            "موفق" -> {
                                // The completed case takes its text from a string resource rather
                                // than from the label. The other two cases show the label itself
                                // and also change the text color.
                                fragment.binding.statusContainer.setBackgroundResource(2131231329)
                                fragment.binding.statusIcon.setImageResource(2131231057)
                                fragment.binding.statusText.text =
                                    fragment.getString(2132018564)
                            }

                            "ناموفق" -> {
                                fragment.binding.statusText.text = status
                                fragment.binding.statusContainer.setBackgroundResource(2131231327)
                                fragment.binding.statusText.setTextColor(
                                    ContextCompat.getColor(
                                        fragment.requireContext(),
                                        2131100427
                                    )
                                )
                                fragment.binding.statusIcon.setImageResource(2131231035)
                            }

                            "نامشخص" -> {
                                fragment.binding.statusText.text = status
                                fragment.binding.statusContainer.setBackgroundResource(2131231330)
                                fragment.binding.statusText.setTextColor(
                                    ContextCompat.getColor(
                                        fragment.requireContext(),
                                        2131100469
                                    )
                                )
                                fragment.binding.statusIcon.setImageResource(2131231071)
                            }
                        }

                        // The invoice rows from the same payload go to the adapter. A null payload
                        // or a null row list submits null.
                        @Suppress("UNCHECKED_CAST")
                        fragment.adapter.submitList(
                            (state.data as WalletTransactionDetailsEntity?)?.invoiceDataEntity as List<Any>?
                        )

                    }

                    // Error hides the content through the fragment's own method, while Loading
                    // only makes the loading view visible.
                    state is ResponseState.Error -> fragment.showContent(false)

                    state is ResponseState.Loading -> fragment.binding.loading.root.visibility = View.VISIBLE
                }
            }

            28 -> {
                val state = value as ResponseState<*>
                val viewModel = source as MelnoTixVM

                // The transaction details flow is emitted on the dispatcher the view model
                // supplies.
                withContext(viewModel.dispatchers.mainDispatchers()) {
                    viewModel.walletTransactionDetailsState.emit(state)
                }
            }

            else -> {
                // Shows the installment summary: loading, error and content views are toggled so
                // that Success shows only the content and Error shows only the error layout.
                val state = value as ResponseState<*>
                val fragment = source as InstallmentInvoiceFragment

                when {
                    state is ResponseState.Success -> {
                        fragment.binding.loading.root.visibility = View.GONE
                        fragment.binding.errorLayout.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.VISIBLE

                        // Every x in the template string is replaced with the summary title, or
                        // with nothing when the title or the payload is null.
                        fragment.binding.titleText.text =
                            fragment.getString(2132017888)
                                .replace("x", (state.data as InstallmentSummeryEntity?)?.title.orEmpty())

                        // The details list must be non-null on Success, because the adapter is
                        // built from it with a non-null assertion.
                        val details = (state.data as InstallmentSummeryEntity?)?.details
                        Objects.toString(details)

                        val adapter = InfoListAdapter(details!!)

                        // A new layout manager and adapter are installed on each Success,
                        // replacing any from an earlier one.
                        fragment.binding.recyclerView.layoutManager =
                            LinearLayoutManager(fragment.requireContext())
                        fragment.binding.recyclerView.adapter = adapter
                    }

                    state is ResponseState.Error -> {
                        fragment.binding.loading.root.visibility = View.GONE
                        fragment.binding.contentLayout.visibility = View.GONE
                        fragment.binding.errorLayout.visibility = View.VISIBLE
                    }

                    // Loading hides the error layout but leaves the content layout visible if it
                    // already was.
                    state is ResponseState.Loading -> {
                        fragment.binding.loading.root.visibility = View.VISIBLE
                        fragment.binding.errorLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Emits the collected cards to the card selection view model after converting them to bank
     * card entities.
     */
    suspend fun emitBankCards(bankCards: List<*>?) {
        val viewModel = source as GeneralCardSelectionBSHVM
        // A null list becomes an empty one, so the view model then receives an empty converted
        // list. Elements are assumed to be DestinationCardEntity.
        viewModel.cardsEvent.emit((bankCards.orEmpty() as List<DestinationCardEntity>).convertToBankCardEntities())
        Objects.toString((bankCards.orEmpty() as List<DestinationCardEntity>).convertToBankCardEntities())
    }

    /**
     * Forwards a top-up response state to its view model rather than writing anything to a log.
     */
    suspend fun logState(state: ResponseState<*>) {
        val viewModel = source as TopUpCustomPDPAmountFragmentVM
        // The emit runs on the view model's main dispatcher and returns to the caller's context
        // once it completes.
        withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
            viewModel.topUpCustomPDPState.emit(state)
        }
        Gson().toJson(state.data)
    }
}
